/*
 * Callback receiving x and y coordinates for each move step.
 */
package com.ixnorix.app.gestureimage;

public interface MoveAnimationListener {

	public void onMove(float x, float y);
}
