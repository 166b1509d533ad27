package com.ixnorix.app.gestureimage;

/**
 * From an initial velocity, updates the view with a dampening force until
 * the velocity falls below a threshold.
 */
public class FlingAnimation implements Animation {
	private float velocityX;
	private float velocityY;

	private float factor = 0.95f;
	private float threshold = 10f;

	private FlingAnimationListener listener;

	@Override
	public boolean update(GestureImageView view, long elapsedTime) {

		// elapsedTime is in ms, so velocity is per second. For example, 1000 px/s over 16 ms moves
		// 16 px.
		float xDiff = velocityX * ((float) elapsedTime / 1000f);
		float yDiff = velocityY * ((float) elapsedTime / 1000f);

		// Damping is applied per update, not per time unit. For example, 1000 becomes 950 after
		// one frame.
		velocityX *= factor;
		velocityY *= factor;

		// The fling stops as soon as either axis reaches the threshold.
		boolean active = Math.abs(velocityX) > threshold
				&& Math.abs(velocityY) > threshold;
		
		// The last frame still calls onMove before onComplete. Without a listener the velocities
		// decay but nothing moves.
		if(listener != null) {
			listener.onMove(xDiff, yDiff);
			if(!active)
				listener.onComplete();
		} 
		return active;
	}

	/**
	 * Set the horizontal velocity for the fling animation.
	 */
	public void setVelocityX(float xVelocity) {
		this.velocityX = xVelocity;
	}

	public void setVelocityY(float yVelocity) {
		this.velocityY = yVelocity;
	}

	/**
	 * Set the factor by which the velocity is dampened on each update.
	 */
	public void setFactor(float factor) {
		this.factor = factor;
	}
	
	public void setListener(FlingAnimationListener listener) {
		this.listener = listener;
	}

}
