package com.ixnorix.app.gestureimage;

import android.graphics.PointF;
import android.view.MotionEvent;

public class MathUtils {
    
	/**
	 * Calculate the distance between two points of a multi-touch event.
	 * 
	 * @return distance.
	 */
	public static float distance(MotionEvent event) {
		final float x = event.getX(0) - event.getX(1);
	   	final float y = event.getY(0) - event.getY(1);
	   	return (float)Math.sqrt(x * x + y * y);
	}
   
	/**
	 * Calculate the distance between two points.
	 * 
	 * @return distance.
	 */
	public static float distance(PointF p1, PointF p2) {
		final float x = p1.x - p2.x;
		final float y = p1.y - p2.y;
		return (float)Math.sqrt(x * x + y * y);
	}
	
	/**
	 * Calculate the distance between two x/y points.
	 * 
	 * @return distance.
	 */
	public static float distance(float x0, float y0, float x1, float y1) {
		final float x = x0 - x1;
		final float y = y0 - y1;
		return (float)Math.sqrt(x * x + y * y);
	}
	
	/**
	 * Calculate the midpoint between two points given a multi-touch event.
	 * 
	 * @param event Multi-touch event.
	 * @param result Where to place the result.
	 */
	public static void midpoint(MotionEvent event, PointF result) {
		midpoint(event.getX(0), event.getY(0), event.getX(1), event.getY(1), result);
	}
	
	/**
	 * (0,0) and (4,2) give (2,1). The result is written into result, not returned.
	 */
	public static void midpoint(float ax, float ay, float bx, float by, PointF result) {
		result.x = 0.5f * (ax + bx);
		result.y = 0.5f * (ay + by);
	}
	
	/**
	 * Rotates a point by an amount of radians.
	 * 
	 * @param point Source Point.
	 * @param center Rotation point.
	 * @param radian Amount to rotate.
	 */
	public void rotate(PointF point, PointF center, float radian) {
		float x = point.x;
		float y = point.y;
		final float px = center.x;
		final float py = center.y;
		
		point.x = (float) Math.cos(radian) * (x - px) - (float) Math.sin(radian) * (y - py) + px;
		point.y = (float) Math.sin(radian) * (x - px) + (float) Math.cos(radian) * (y - py) + py;
	}
	
	/**
	 * Returns the angle formed between two points.
	 * @param a First Point.
	 * @param b Second Point.
	 * @return Angle between the two.
	 */
	public static float angle(PointF a, PointF b) {
		return angle(a.x, a.y, b.x, b.y);
	}
	
	/**
	 * Angle between two x/y points.
	 * 
	 * @return angle in radians.
	 */
	public static float angle(float x0, float y0, float x1, float y1) {
		// Gives radians in [-π, π] from the first point toward the second. (0,0) to (0,1) gives
		// π/2.
		return (float)Math.atan2(y1 - y0, x1 - x0);
	}
}
