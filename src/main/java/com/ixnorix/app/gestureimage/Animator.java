package com.ixnorix.app.gestureimage;

/**
 * Call and handle finely-tuned animations on a given view.
 */
public class Animator extends Thread {
	
	/**
	 * View to animate.
	 */
    private GestureImageView view;
    
    /**
     * Whether to activate the main loop.
     */
	private boolean running = false;
	
	/**
	 * True if animation is in progress.
	 */
	private boolean active = false;
	
	/**
	 * Time the last frame occurred.
	 */
	private long lastTime = -1;
	
	/**
	 * Current animation being executed.
	 */
	private Animation animation;
	
	public Animator(GestureImageView view, String threadName) {
		super(threadName);
		this.view = view;
	}
	
	/**
	 * Core logic loop.
	 */
	public void run() {
		running = true;
		
		long now;
		
		while(running) {
			// Runs frames until update returns false, cancel clears active, or no animation is
			// set.
			while(active && animation != null) {
				now = System.currentTimeMillis();
				
				// Update the animation.
				this.active = animation.update(view, now - lastTime);
				this.view.redraw();
				
				lastTime = now;
				
				// Waits up to 32 ms per frame for the view to draw. An interrupt ends the
				// animation.
				while(active) {
					try {
						if (view.waitForDraw(32)) // Frame cap.
							break;
					} catch(InterruptedException iex) {
						this.active = false;
					}
				}
			}
			
			// Sleeps until activate or finish calls notifyAll. Checking running under the lock
			// lets a finish that came earlier end the loop.
			synchronized(this) {
				if (running) {
					try {
						wait();
					} catch(InterruptedException iex) { }
				}
			}
		}
	}
	
	/**
	 * Finish the animator. 
	 */
	public synchronized void finish() {
		running = false;
		active = false;
		
		notifyAll();
	}
	
	/**
	 * Tells the Animator to play a specified animation.
	 * @param animation Animation container.
	 */
	public void play(Animation animation) {
		// The new animation replaces the old one. The first elapsed time is measured from
		// activate.
		if (active)
			cancel();
		this.animation = animation;
		activate();
	}
	
	/**
	 * Activate the animation.
	 */
	public synchronized void activate() {
		this.lastTime = System.currentTimeMillis();
		active = true;
		notifyAll();
	}
	
	/**
	 * Cancel the current animation.
	 */
	public void cancel() {
		this.active = false;
	}
}
