/*
 * Formats log arguments into one block of text and writes it to Android logcat under one shared
 * tag. getLog builds a Log named after the caller's simple class name. Each level method first
 * checks its static flag, then prefixes a header with the level, thread and name before passing
 * the formatted message to android.util.Log. The five flags are shared by every Log instance. As
 * uninitialised static booleans they start false, so nothing is written until a flag is set to
 * true.
 */
package com.ixnorix.app.log;

/**
 * Use this class to log to android logcat. Use the advertised methods to log at different levels
 * 
 * You must use {@link #getLog(Class)} method to get an instance of {@link Log} class, one which needs to be passed the core calling the log. Then you use 
 * this log to log messages
 *
 */
public final class LogFactory {

	private static final String TAG = "IMBB";
	private static boolean DEBUG;
	private static boolean INFO;
	private static boolean ERROR;
	private static boolean VERBOSE;
	private static boolean WARN;

	public static Log getLog(Class<?> clazz) {
		return new Log(clazz.getSimpleName());
	}


	/**
	 * A named logger
	 * 
	 */
	public static class Log
	{
		final String name;

		private Log(String name) {
			this.name = name;
		}

		/**
		 * Returns "" for null or no arguments, and the toString of a lone argument. Otherwise it
		 * joins items with newlines: a Throwable expands into class, message, stack frames and
		 * each cause; null prints as <null>; a Class prints as its simple name plus ": " with no
		 * newline before the next item, so (Foo.class, "x") gives "Foo: x".
		 */
		static String formatMessage(Object... message) {

			if ( message == null || message.length == 0) {
				return "";
			}
			if ( message.length == 1) {
				return message[0].toString();
			}

			boolean addSpace = false;
			StringBuilder sb = new StringBuilder();
			for (Object m : message) {
				if (addSpace) {
					sb.append("\n");
				} else {
					addSpace = true;
				}
				if ( m instanceof Throwable) {
					Throwable t = (Throwable)m;
					do {
						String exceptionMessage = t.getMessage();
						sb.append(t.getClass().getName());
						if ( exceptionMessage != null) {
							sb.append(": ").append(exceptionMessage);
						}
						sb.append("\n");
						for (StackTraceElement e : t.getStackTrace()) {
							sb.append("  ").append(e.toString()).append("\n");
						}
						t = t.getCause();
						if ( t != null) {
							sb.append("caused by:\n");
						}
					} while (t != null);
				} else if ( m instanceof Class<?>) {
					Class<?> c = (Class<?>)m;
					String simpleClassName = c.getSimpleName();
					// Anonymous classes have an empty simple name, so the full name is used
					// instead.
					if ( simpleClassName.length() == 0) {
						simpleClassName = c.getName();
					}
					sb.append(simpleClassName).append(": ");
					addSpace = false;
				} else {
					if ( m == null) {
						sb.append("<null>");
					} else {
						sb.append(m.toString());
					}
				}
			}
			return sb.toString();
		}

		String header(String type) {
			// Keeps only first letters: level DEBUG on thread main for logger Feed gives "D [m]
			// Feed: ".
			return String.format("%c [%c] %s: ", type.charAt(0), Thread.currentThread().getName().charAt(0), name);
		}

		public void debug(Object... message) {
			if ( !DEBUG) {
				return;
			}
			android.util.Log.d(TAG, header("DEBUG") + formatMessage(message));
		}

		public void info(Object... message) {
			if ( !INFO) {
				return;
			}
			android.util.Log.i(TAG, header("INFO") +formatMessage(message));
		}

		public void error(Object... message) {
			if ( !ERROR) {
				return;
			}
			android.util.Log.e(TAG, header("ERROR") + formatMessage(message));
		}

		public void verbose(Object... message) {
			if ( !VERBOSE) {
				return;
			}
			android.util.Log.v(TAG, header("VERBOSE") + formatMessage(message));
		}

		public void warn(Object... message) {
			if ( !WARN) {
				return;
			}
			android.util.Log.w(TAG, header("WARN") + formatMessage(message));
		}

		public void error(Throwable exception, Object... message) {
			if ( !ERROR) {
				return;
			}
			// Unlike the varargs error, this passes the throwable to android.util.Log, which
			// appends its stack trace itself.
			android.util.Log.e(TAG, header("ERROR") + formatMessage(message), exception);
		}
	}
}
