/*
 * Receives per-update offsets from FlingAnimation, then one completion call.
 */
package com.ixnorix.app.gestureimage;

public interface FlingAnimationListener {
	
	public void onMove(float xDiff, float yDiff);
	
	public void onComplete();
}
