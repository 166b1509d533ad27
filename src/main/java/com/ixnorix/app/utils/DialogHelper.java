/*
 * Builds and shows the app's alert dialogs from static methods: confirmation dialogs on a custom
 * layout with up to three buttons, and a no-network dialog kept in a static field so that only one
 * exists at a time. It also offers a web page dialog, text input, an image or video chooser,
 * comment editing, a string list in a RecyclerView, and content-type filter pickers. The
 * confirmation helpers all lead into the ten-argument showDialog, which hides the buttons that
 * have no label and, after dismissing, routes each click to one DialogCallback method by button
 * id. List rows come from DialogRecyclerViewAdapter, whose item clicks go through a wrapper that
 * dismisses the dialog first. The filter dialog reports both a comma-joined type string and the
 * checked labels.
 */
package com.ixnorix.app.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnorix.app.R;
import com.ixnorix.app.log.LogFactory;
import com.ixnorix.app.model.CommentModel;
import com.ixnorix.app.ui.widget.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @file DialogHelper.java
 * @brief This class can be used to show the dialogs
 */
public class DialogHelper {

	private static AlertDialog addWeightDialog;

	private static final LogFactory.Log log = LogFactory.getLog(DialogHelper.class);

	/**
	 * Passing only neutralText makes showDialog hide the positive and negative buttons and show a
	 * single neutral button; the dialog is not cancellable.
	 */
	public static AlertDialog showDialogWithNeutralButton(Context context, String title,
                                                          String message, String neutralText,
                                                          final NeutralDialogCallback callback) {
		return showDialog(context, title, message, null, null, neutralText, callback, false);
	}

	public static AlertDialog showDialog(Context context, String title, String message,
                                         String positiveText, String negativeText, DialogCallback callback) {
		return showDialog(context, title, message, positiveText, negativeText, null, callback, false);
	}

	/**
	 * The only short form that lets the caller choose cancelability; the other overloads pass
	 * false.
	 */
	public static AlertDialog showDialogWithCancellable(Context context, String title, String message,
                                                        String positiveText, String negativeText,
                                                        DialogCallback callback, boolean cancelable) {
		return showDialog(context, title, message, positiveText, negativeText, null, callback, cancelable);
	}

	/**
	 * The OK label is used as the neutral text, so the one-button layout shows and its click
	 * reaches onNeutralAction.
	 */
	public static AlertDialog showOKDialog(Context context, String title, String message, NeutralDialogCallback callback) {
		return showDialog(context, title, message, null, null, context.getString(R.string.button_label_ok), callback, false);
	}

	/**
	 * Same as showDialogWithNeutralButton, but isErrorTitle is true, which turns the title red and
	 * applies a different text appearance; the title stays all caps.
	 */
	public static AlertDialog showErrorDialogWithNeutralButton(Context context, String title,
                                                               String message, String neutralText,
                                                               final NeutralDialogCallback callback) {
		return showDialog(context, title, message, null, null, neutralText, callback, false, true, true);
	}

	/**
	 * Two-button variant with the error title styling; positive and negative clicks reach the
	 * callback.
	 */
	public static AlertDialog showErrorDialog(Context context, String title, String message,
                                              String positiveText, String negativeText, DialogCallback callback) {
		return showDialog(context, title, message, positiveText, negativeText, null, callback, false, true, true);
	}

	/**
	 * Shows the generic failure title and message with a close button as the neutral action;
	 * SimpleDialogCallback's methods do nothing unless the caller overrides them.
	 */
	public static AlertDialog showUnexpectedErrorDialog(Context context, Throwable error, SimpleDialogCallback callback) {
		String buttonText = context.getString(R.string.close);
		return showDialog(context, context.getString(R.string.something_went_wrong_dialog_title),
				context.getString(R.string.something_went_wrong_dialog_message), null, null, buttonText, callback, false);
	}

	/**
	 * Default styling: the title is not an error title and is shown in all caps.
	 */
	public static AlertDialog showDialog(Context context, String title, String message, String positiveText,
                                         String negativeText, String neutralText, DialogCallback callback, boolean cancellable) {
		return showDialog(context, title, message, positiveText, negativeText, neutralText, callback, cancellable, false, true);
	}

	/**
	 * Returns null instead of a dialog when the context is null or a finishing Activity, or when
	 * anything while building or showing throws, so callers must handle a null result.
	 */
	public static AlertDialog showDialog(Context context, String title, String message, String positiveText,
                                         String negativeText, String neutralText, final DialogCallback callback,
                                         boolean cancellable, boolean isErrorTitle /* title is error title? */, boolean allCaps) {

		if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
			log.error("showDialog invalid context, return");
			return null;
		}

		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(context)
					.setCancelable(cancellable);

			// A null parent inflates the layout standalone; the dialog then hosts it as its whole
			// content.
			View contentView = LayoutInflater.from(context).inflate(R.layout.confirmation_alert, null);
			builder.setView(contentView);
			// The dialog is created before the buttons are wired, so the shared click listener
			// below can capture it and dismiss it.
			final AlertDialog alertDialog = builder.create();

			TextView alertDialogTitleTextView = (TextView) contentView.findViewById(R.id.alertDialogTitleTextView);
			// With an empty title the title view keeps the layout's state; allCaps and the error
			// styling only apply when a title is given.
			if (!TextUtils.isEmpty(title)) {
				alertDialogTitleTextView.setAllCaps(allCaps);
				alertDialogTitleTextView.setText(title);
				if (isErrorTitle) {
					alertDialogTitleTextView.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.textColorRed, null));
					alertDialogTitleTextView.setTextAppearance(context, R.style.AppTheme_WidgetLight);
				}
			}

			TextView alertDialogMessageTextView = (TextView) contentView.findViewById(R.id.alertDialogMessageTextView);
			alertDialogMessageTextView.setText(message);

			Button positiveButton = (Button) contentView.findViewById(R.id.alertDialogPositiveButton);
			Button negativeButton = (Button) contentView.findViewById(R.id.alertDialogNegativeButton);
			Button neutralButton = (Button) contentView.findViewById(R.id.alertDialogNeutralButton);

			View verticalView = contentView.findViewById(R.id.vertical_view);

			// If valid neutral text provided...
			if (!TextUtils.isEmpty(neutralText)) {
				// The neutral text takes precedence: positive and negative texts are ignored even
				// if supplied, and vertical_view is hidden along with those two buttons.
				positiveButton.setVisibility(View.GONE);
				negativeButton.setVisibility(View.GONE);
				neutralButton.setVisibility(View.VISIBLE);

				neutralButton.setText(neutralText);

				verticalView.setVisibility(View.GONE);
			} else {
				// Without neutral text, each empty label hides its own button and vertical_view.
				// For example, positive "Yes" with an empty negative shows only Yes, and both
				// empty shows neither.
				if (TextUtils.isEmpty(positiveText)) {
					positiveButton.setVisibility(View.GONE);
					verticalView.setVisibility(View.GONE);
				} else {
					positiveButton.setText(positiveText);
				}

				if (TextUtils.isEmpty(negativeText)) {
					negativeButton.setVisibility(View.GONE);
					verticalView.setVisibility(View.GONE);
				} else {
					negativeButton.setText(negativeText);
				}
			}

			// One listener serves all three buttons. It dismisses first and then picks the
			// callback method by the clicked view's id, so a null callback still closes the
			// dialog.
			View.OnClickListener onClickListener = new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					alertDialog.dismiss();
					if (callback != null) {
						if (view.getId() == R.id.alertDialogPositiveButton) {
							callback.onPositiveAction(alertDialog);
						} else if (view.getId() == R.id.alertDialogNegativeButton) {
							callback.onNegativeAction(alertDialog);
						} else if (view.getId() == R.id.alertDialogNeutralButton) {
							callback.onNeutralAction(alertDialog);
						}
					}
				}
			};

			positiveButton.setOnClickListener(onClickListener);
			negativeButton.setOnClickListener(onClickListener);
			neutralButton.setOnClickListener(onClickListener);

			if (!alertDialog.isShowing()) {
				alertDialog.show();
			}

			return alertDialog;
		}
		catch (Throwable e) {
			// Any throwable while inflating, binding or showing is swallowed and reported only as
			// a null return.
			return null;
		}
	}

	/**
	 * Shows the failure title and the common network-failure message with a single neutral button.
	 */
	public static void showNetworkTaskFailedGenericDialog(Context context, NeutralDialogCallback callback) {
		showDialogWithNeutralButton(context, context.getString(R.string.dialog_title_failure),
				context.getString(R.string.err_msg_common_network_task_failed),
				context.getString(R.string.alert_dialog_neutral_text), callback);
	}

	/**
	 * Holds the one no-network dialog. While it is non-null, showNoNetworkDialog does nothing; the
	 * OK button or hideNoNetworkDialog resets it to null.
	 */
	private static AlertDialog noNetworkDialog;

	public static void showNoNetworkDialog(Context context) {
		try {
			// Builds a dialog only when none is held, which keeps repeated calls from stacking
			// dialogs.
			if (noNetworkDialog == null && context != null) {
				if (context instanceof Activity && ((Activity) context).isFinishing()) {
					log.error("showNoNetworkDialog context finished");
					return;
				}

				AlertDialog.Builder builder = new AlertDialog.Builder(context)
						.setCancelable(false);

				builder.setView(LayoutInflater.from(context).inflate(R.layout.dialog_no_network, null));

				builder.setPositiveButton(context.getString(R.string.button_label_ok),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface arg0, int arg1) {
								// Clearing the field here lets the next showNoNetworkDialog call
								// build a fresh dialog.
								if (noNetworkDialog != null) {
									noNetworkDialog.dismiss();
									noNetworkDialog = null;
								}
							}
						});

				noNetworkDialog = builder.create();

				// If the Activity started finishing in the meantime, the created dialog stays held
				// in noNetworkDialog without being shown until hideNoNetworkDialog resets it.
				if (context instanceof Activity && ((Activity) context).isFinishing()) {
					log.error("showNoNetworkDialog context finished");
					return;
				}
				noNetworkDialog.show();
			}
		}
		catch (Throwable t) {

		}
	}

	/**
	 * Shows a non-cancellable dialog whose WebView loads url, with optional positive and negative
	 * buttons; returns null for a null or finishing context or on any throwable.
	 */
	public static Dialog showWebViewDialog(Context context, String title, String url, String positiveText,
                                           String negativeText, final DialogCallback callback) {

		if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
			log.error("showWebViewDialog invalid context, return");
			return null;
		}

		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setCancelable(false);

			builder.setTitle(title);

			View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_layout_webview, null);
			WebView webView = (WebView) contentView.findViewById(R.id.dialogWebView);
			webView.loadUrl(url);
			// Links clicked inside the page load in the same WebView; returning true tells WebView
			// that the app handled the navigation itself.
			webView.setWebViewClient(new WebViewClient(){

				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
					view.loadUrl(url);
					return true;
				}
			});

			builder.setView(contentView);

			final AlertDialog alertDialog = builder.create();
			// Each button is added only when its label is non-empty; a click dismisses the dialog
			// and then notifies the callback if one is present.
			if (!TextUtils.isEmpty(positiveText)) {
				builder.setPositiveButton(positiveText,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int arg1) {
								dialog.dismiss();
								if (callback != null) {
									callback.onPositiveAction((Dialog) dialog);
								}
							}
						});
			}

			if (!TextUtils.isEmpty(negativeText)) {
				builder.setNegativeButton(negativeText,
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int arg1) {
								dialog.dismiss();
								if (callback != null) {
									callback.onNegativeAction((Dialog) dialog);
								}
							}
						});
			}

			// builder.show() creates and shows a new dialog from the builder, including the
			// buttons set above, and returns that dialog.
			return builder.show();
		}
		catch (Throwable e) {
			return null;
		}
	}

	/**
	 * Dropping the reference after dismissing lets showNoNetworkDialog create a fresh dialog.
	 */
	public static void hideNoNetworkDialog() {
		// The dialog is dismissed only while showing, but the reference is cleared in every case,
		// including for a dialog that was created and never shown.
		if (noNetworkDialog != null && noNetworkDialog.isShowing()) {
			noNetworkDialog.dismiss();
		}
		noNetworkDialog = null;
	}

	/**
	 * Receives which of the three buttons was pressed, together with the dialog that has already
	 * been dismissed.
	 */
	public interface DialogCallback {
		void onPositiveAction(Dialog dialog);

		void onNegativeAction(Dialog dialog);

		void onNeutralAction(Dialog dialog);
	}

	/**
	 * Leaves only onNeutralAction to implement, which suits the single-button dialogs.
	 */
	public static abstract class NeutralDialogCallback implements DialogCallback {

		@Override
		public void onPositiveAction(Dialog dialog) {
		}

		@Override
		public void onNegativeAction(Dialog dialog) {
		}
	}

	/**
	 * All three methods are empty, so callers override only the buttons they handle.
	 */
	public static class SimpleDialogCallback implements DialogCallback {

		@Override
		public void onPositiveAction(Dialog dialog) {
		}

		@Override
		public void onNegativeAction(Dialog dialog) {
		}

		@Override
		public void onNeutralAction(Dialog dialog) {
		}
	}

	public static void showCustomInputDialog(Context context, String title, String text,
											 int inputType, final InputDialogCallback dialogCallback) {
		// maxLines defaults to 1.
		showCustomInputDialog(context, title, text, inputType, 1, dialogCallback);
	}

	/**
	 *
	 * @param context Context
	 * @param title dialog title
	 * @param text default text
	 * @param inputType input type. -1 to not set
	 * @param maxLines Maximum lines to set on editText.
	 * @param inputDialogCallback callback
	 */
	public static void showCustomInputDialog(final Context context, String title, String text,
											 int inputType, int maxLines, final InputDialogCallback inputDialogCallback) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		View view = LayoutInflater.from(context).inflate(R.layout.layout_custom_input_dialog, null);
		final EditText editText = (EditText) view.findViewById(R.id.inputDialogEditText);

		builder.setView(view);
		builder.setTitle(title);

		// The value -1 keeps the input type defined in the layout.
		if (inputType != -1) {
			editText.setInputType(inputType);
		}

		// Only an exact match is capped. Plain TYPE_CLASS_NUMBER limits input to 10 characters,
		// while a combined value such as TYPE_CLASS_NUMBER | TYPE_NUMBER_FLAG_DECIMAL gets no
		// length filter.
		if (inputType == InputType.TYPE_CLASS_NUMBER) {
			editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(10)});
		}

		editText.setMaxLines(maxLines);
		// An empty default text shows the title as a hint instead.
		if (TextUtils.isEmpty(text)) {
			editText.setHint(title);
		} else {
			editText.setText(text);
		}

		// OK hides the keyboard and delivers the raw text; AlertDialog's standard button handling
		// dismisses the dialog. inputDialogCallback must be non-null.
		builder.setPositiveButton(R.string.button_label_ok, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				CommonUtils.hideKeyBoard(context);
				inputDialogCallback.onInput(editText.getText().toString());
			}
		});

		// The editor listener below needs this dialog reference so that it can dismiss on Done.
		final AlertDialog dialog = builder.create();
		dialog.show();

		editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Any editor action hides the keyboard, but only IME_ACTION_DONE submits and
				// dismisses; other actions return false, so their default handling continues.
				CommonUtils.hideKeyBoard(context);
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					inputDialogCallback.onInput(editText.getText().toString());
					dialog.dismiss();

					return true;
				}
				return false;
			}
		});
	}

	/**
	 * Plain message dialog without buttons; because it is cancellable, back closes it.
	 */
	public static void showPopUpDialog (Context context, String message){

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage(message);
		builder.setCancelable(true);

		AlertDialog alertDialog = builder.create();
		alertDialog.show();
	}

	/**
	 * Reports an edited comment: the original model plus the new trimmed text and rating.
	 */
	public interface PopUpCallBack {
		void onPositiveButtonAction(CommentModel commentModel, String description, float rating);
	}

	/**
	 * No-op implementation; showEditPostCommentDialog takes this type, so callers subclass it to
	 * receive the result.
	 */
	public static class CommentDialogCallback implements PopUpCallBack {
		@Override
		public void onPositiveButtonAction(CommentModel commentModel, String description, float rating) {

		}
	}

	public interface InputDialogCallback {
		void onInput(String input);
	}

	/**
	 * The first group, relabelled with the choose_video text, calls onPositiveAction. The gallery
	 * group, labelled with the choose_image text, calls onNeutralAction. Each click notifies
	 * before dismissing.
	 */
	public static void showImageVideoChooserDialog(Context context, final SimpleDialogCallback callback) {

		View dialogView = LayoutInflater.from(context).inflate(R.layout.pick_camera_or_gallery_dialog_layout, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(dialogView);
		final AlertDialog dialog = builder.create();

		LinearLayout takePicLinearLayout = (LinearLayout) dialogView.findViewById(R.id.dialogPickCameraViewGroup);
		ImageView cameraImage = (ImageView) dialogView.findViewById(R.id.pickCameraImage);
		cameraImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.drawable_photo_video));

		TextView textView = (TextView) dialogView.findViewById(R.id.takePicTextView);
		textView.setText(context.getString(R.string.choose_video));

		textView = (TextView) dialogView.findViewById(R.id.picImageGalleryTextView);
		textView.setText(context.getString(R.string.choose_image));

		LinearLayout choosePicLinearLayout = (LinearLayout) dialogView.findViewById(R.id.dialogPickGalleryViewGroup);

		builder.setCancelable(true);

		takePicLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (callback != null) {
					callback.onPositiveAction(dialog);
				}
				dialog.dismiss();
			}
		});

		choosePicLinearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (callback != null) {
					callback.onNeutralAction(dialog);
				}
				dialog.dismiss();
			}
		});

		dialog.show();
	}

	/**
	 * Prefills the text and rating from commentModel, which must be non-null; the layout's own
	 * submit button is hidden, and the dialog's Submit button is used instead.
	 */
	public static void showEditPostCommentDialog(Context context, final CommentDialogCallback callBack, CommentModel commentModel) {

		View dialogView = LayoutInflater.from(context).inflate(R.layout.blog_detail_post_comment_layout, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(dialogView);

		final EditText inputEditText = dialogView.findViewById(R.id.inputEditText);
		inputEditText.setText(commentModel.message);

		final RatingBar inputRatingBar = dialogView.findViewById(R.id.inputRatingBar);
		inputRatingBar.setRating(commentModel.rating);

		Button submitCommentButton = dialogView.findViewById(R.id.submitButton);
		submitCommentButton.setVisibility(View.GONE);

		builder.setPositiveButton(context.getString(R.string.button_label_submit),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int arg1) {
						// Text that is only whitespace counts as empty and shows a toast;
						// otherwise the trimmed text and the current rating go to the callback.
						if (!TextUtils.isEmpty(inputEditText.getText().toString().trim())){
							if (callBack != null) {
								callBack.onPositiveButtonAction(commentModel,
										inputEditText.getText().toString().trim(),
										inputRatingBar.getRating());
							}
							dialog.dismiss();
						} else {
							Toast.makeText(context, R.string.toast_enter_the_msg, Toast.LENGTH_SHORT).show();
						}
					}
				});

		builder.setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int i) {
				dialog.dismiss();
			}
		});

		AlertDialog dialog = builder.create();
		// Not cancellable, so only the Submit and Cancel buttons close it.
		dialog.setCancelable(false);
		dialog.show();
	}

	/**
	 * The same list dialog, moved to the bottom of the screen through window gravity; getWindow is
	 * checked because it may return null.
	 */
	public static AlertDialog showBottomListDialog(Context context, List<String> list, boolean showCancel, boolean cancellable,
								   String title, final ItemClickedCallback itemClickedCallback) {

		AlertDialog alertDialog = showListDialog(context, list, showCancel, cancellable, title, itemClickedCallback);
		if (alertDialog.getWindow() != null) {
			alertDialog.getWindow().setGravity(Gravity.BOTTOM);
		}
		return alertDialog;
	}

	/**
	 * Uses textColorPrimary for both the title and the items.
	 */
	public static AlertDialog showListDialog(Context context, List<String> list, boolean showCancel, boolean cancellable,
								   String title, final ItemClickedCallback itemClickedCallback) {

		return showListDialog(context, list, showCancel, cancellable, title,
				ContextCompat.getColor(context, R.color.textColorPrimary),
				ContextCompat.getColor(context, R.color.textColorPrimary), itemClickedCallback);
	}

	/**
	 * showCancel toggles the cancel text, an empty title hides the title view, and cancellable
	 * controls back-button cancel. Tapping a row dismisses the dialog, then passes the row
	 * position and text to itemClickedCallback if it is non-null.
	 */
	public static AlertDialog showListDialog(Context context, List<String> list, boolean showCancel, boolean cancellable,
				 			 String title, int titleColor, int itemTextColor, final ItemClickedCallback itemClickedCallback) {

		AlertDialog.Builder builder = new AlertDialog.Builder(context);

		View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_recycler_dialog, null);
		RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recyclerDialogView);
		TextView titleTextView = (TextView) dialogView.findViewById(R.id.recyclerDialogTitleTextView);
		TextView cancelTextView = (TextView) dialogView.findViewById(R.id.recyclerDialogCancelTextView);
		cancelTextView.setVisibility(showCancel ? View.VISIBLE : View.GONE);

		if (TextUtils.isEmpty(title)) {
			titleTextView.setVisibility(View.GONE);
		} else {
			titleTextView.setTextColor(titleColor);
			titleTextView.setText(title);
		}

		builder.setCancelable(cancellable);

		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
		recyclerView.setLayoutManager(layoutManager);

		recyclerView.addItemDecoration(new DividerItemDecoration(context, 1, 16, 16));

		DialogRecyclerViewAdapter recyclerViewAdapter = new DialogRecyclerViewAdapter(context, list, itemTextColor);
		recyclerView.setAdapter(recyclerViewAdapter);

		builder.setView(dialogView);

		final AlertDialog dialog = builder.create();

		// The adapter gets its callback only after the dialog exists, because the wrapper must
		// capture the dialog to dismiss it. The adapter calls its callback without a null check,
		// so it must be set before any row is clicked.
		recyclerViewAdapter.setItemClickedCallback(new ItemClickedCallback() {
			@Override
			public void onItemClicked(int itemPos, String item) {
				dialog.dismiss();
				if (itemClickedCallback != null) {
					itemClickedCallback.onItemClicked(itemPos, item);
				}
			}
		});

		cancelTextView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});

		dialog.show();

		return dialog;
	}

	/**
	 * Shows each string of list as one row in the given colour. The list is held by reference, so
	 * later changes appear only after the adapter is notified.
	 */
	protected static class DialogRecyclerViewAdapter extends RecyclerView.Adapter<DialogRecyclerViewAdapter.ViewHolder> {

		private final Context context;
		private final List<String> list;
		private int listItemTextColor;
		private ItemClickedCallback itemClickedCallback;

		public DialogRecyclerViewAdapter(Context context, List<String> list, int listItemTextColor) {
			this.context = context;
			this.list = list;
			this.listItemTextColor = listItemTextColor;
		}

		@Override
		public DialogRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = LayoutInflater.from(context)
					.inflate(R.layout.layout_recycler_dialog_item, parent, false);

			return new ViewHolder(view);
		}

		@Override
		public void onBindViewHolder(ViewHolder holder, int position) {
			// The row text is captured at bind time, while the position is read with
			// getAdapterPosition at click time; that position can be NO_POSITION (-1) while the
			// holder is being removed.
			final String listItem = list.get(position);
			holder.recyclerDialogItemText.setTextColor(listItemTextColor);
			holder.recyclerDialogItemText.setText(listItem);

			holder.itemView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					itemClickedCallback.onItemClicked(holder.getAdapterPosition(), listItem);
				}
			});
		}

		@Override
		public int getItemCount() {
			return list.size();
		}

		private void setItemClickedCallback(ItemClickedCallback itemClickedCallback) {
			this.itemClickedCallback = itemClickedCallback;
		}

		class ViewHolder extends RecyclerView.ViewHolder {

			/**
			 * Filled by the generated ViewBinder when ButterKnife.bind runs in the constructor.
			 */
			@BindView(R.id.recyclerDialogItemTextView) TextView recyclerDialogItemText;
			public ViewHolder(View view) {
				super(view);
				ButterKnife.bind(this, view);
			}
		}
	}

	public interface ItemClickedCallback {
		/**
		 * position is the adapter position read at click time.
		 */
		void onItemClicked(int position, String item);
	}

	/**
	 * Pre-checks the blog, video and photo labels found in selectedList. selectedList itself is
	 * never modified; toggles are tracked in a local list.
	 */
	public static void showFilterDialog(Context context, final ArrayList<String> selectedList){

		final String[] items = new String[3];


		items[0] = context.getString(R.string.label_blog);
		items[1] = context.getString(R.string.label_video);
		items[2] = context.getString(R.string.label_photo);


		final ArrayList<String> itemsSelected = new ArrayList<>();


		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.getString(R.string.filter_title));



		// checkedItems[i] pairs with items[i] and gives each row's initial state.
		boolean[] checkedItems = new boolean[3];

		for (int i =0; i<3; i++) {

			if (selectedList.contains(items[i])) {

				checkedItems[i] = true;
				itemsSelected.add(items[i]);

			} else {

				checkedItems[i] = false;

			}
		}

		builder.setMultiChoiceItems(items, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which, boolean isChecked) {
				if (isChecked) {
					// Checking adds the label; unchecking removes one equal entry, so
					// itemsSelected mirrors the checked rows.
					itemsSelected.add(items[which]);
				} else if (itemsSelected.contains(items[which])) {
					itemsSelected.remove(items[which]);
				}
			}
		}).setPositiveButton("Done!", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

				itemsSelected.size();
			}
		}).setNegativeButton(context.getString(R.string.label_cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});

		AlertDialog filterDialog = builder.create();
		filterDialog .show();

	}

	/**
	 * Restores the checked boxes from the labels in list and keeps at least one box checked. On
	 * Done, it passes the type string and the checked labels to filterDialogCallback, which must
	 * be non-null.
	 */
	public static void showFilterDialog(Context context, final FilterDialogCallback filterDialogCallback, final ArrayList<String> list) {

		View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_filter, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setView(dialogView);

		final CheckBox cbBlog = dialogView.findViewById(R.id.blogPostCheckBox);
		final CheckBox cbVideo = dialogView.findViewById(R.id.videoCheckBox);
		final CheckBox cbPhoto = dialogView.findViewById(R.id.photoCheckBox);

		// An empty list leaves every box as the layout defines it.
		if (list.size() > 0) {

			if (list.contains(context.getString(R.string.label_blog)))
				cbBlog.setChecked(true);

			if (list.contains(context.getString(R.string.label_video)))
				cbVideo.setChecked(true);

			if (list.contains(context.getString(R.string.label_photo)))
				cbPhoto.setChecked(true);

		}

		// Each listener re-checks its own box when it would be the only one left. For example,
		// with only Blog checked, unchecking Blog finds Video and Photo both unchecked and checks
		// Blog again; that fires this listener once more, but the box is already checked, so the
		// second call changes nothing.
		cbBlog.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

				if(!cbVideo.isChecked() && !cbPhoto.isChecked())
					cbBlog.setChecked(true);

			}
		});

		cbVideo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

				if(!cbBlog.isChecked() && !cbPhoto.isChecked())
					cbVideo.setChecked(true);

			}
		});

		cbPhoto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

				if(!cbBlog.isChecked() && !cbVideo.isChecked())
					cbPhoto.setChecked(true);

			}
		});


		builder.setPositiveButton(context.getString(R.string.crop__done), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int arg1) {
				dialog.dismiss();
				// Dismisses first, then builds both results from the final states of the boxes.
				filterDialogCallback.onFilterDoneButtonAction(generatePTypeString(cbBlog, cbVideo, cbPhoto), getFilterList(context, cbBlog, cbVideo, cbPhoto));
			}
		});

		builder.setNegativeButton(context.getString(R.string.cancel), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int i) {
				dialog.dismiss();
			}
		});

		AlertDialog dialog = builder.create();
		dialog.setCancelable(true);
		dialog.show();

		// getButton returns the buttons only after show, so the colours are applied here.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.appThemePink));
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.appThemePink));

	}

	/**
	 * Joins the type keys of the checked boxes with commas, in blog, video, photo order. For
	 * example, Blog and Photo give "post,fashion,image", only Video gives "video", and no checked
	 * box gives an empty string.
	 */
	private static String generatePTypeString(CheckBox cbBlog, CheckBox cbVideo, CheckBox cbPhoto) {
		String filterType = "";
		if (cbBlog.isChecked()) {
			filterType = "post,fashion";
		}

		if (cbVideo.isChecked()) {
			if (TextUtils.isEmpty(filterType)) {
				filterType = "video";
			} else {
				filterType = filterType + ",video";
			}
		}

		if (cbPhoto.isChecked()) {
			if (TextUtils.isEmpty(filterType)) {
                filterType = "image";
			} else {
                filterType = filterType + ",image";
			}
		}
		return filterType;
	}

	/**
	 * Returns the labels of the checked boxes in the same order; this is the form showFilterDialog
	 * accepts back as its list argument.
	 */
	private static ArrayList<String> getFilterList(Context context, CheckBox cbBlog, CheckBox cbVideo, CheckBox cbPhoto) {
		ArrayList<String> list = new ArrayList<>();
		if (cbBlog.isChecked()) {
			list.add(context.getString(R.string.label_blog));
		}
		if (cbVideo.isChecked()) {
			list.add(context.getString(R.string.label_video));
		}
		if (cbPhoto.isChecked()) {
			list.add(context.getString(R.string.label_photo));
		}

		return list;
	}

	public interface FilterDialogCallback {
		/**
		 * filterType is the comma-joined key string and filterValue holds the checked labels.
		 */
		void onFilterDoneButtonAction(String filterType, ArrayList<String> filterValue);
	}
}
