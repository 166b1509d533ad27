/*
 * Callback receiving scale and pivot point per zoom step, then completion.
 */
package com.ixnorix.app.gestureimage;

public interface ZoomAnimationListener {
	
	public void onZoom(float scale, float px, float py);
	
	public void onComplete();
}
