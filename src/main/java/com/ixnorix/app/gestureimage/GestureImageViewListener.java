/*
 * Callback for touch coordinates, scale factor and position updates.
 */
package com.ixnorix.app.gestureimage;

public interface GestureImageViewListener {

	public void onTouch(float x, float y);
	
	public void onScale(float scale);
	
	public void onPosition(float x, float y);
}
