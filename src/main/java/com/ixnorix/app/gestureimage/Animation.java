package com.ixnorix.app.gestureimage;

/**
 * Container for modifications on an object (in this case GestureImageView).
 * Called by Animator.
 * 
 * Classes should implement this interface to create new Animations for the
 * GestureImageView class to execute.
 */
public interface Animation {
    
	/**
	 * This method is called by the Animator class while running. 
	 * 
	 * It should manipulate the gesture image view as needed and return
	 * true to continue execution on the view, false to complete.  
	 * 
	 * @param view The GestureImageView.
	 * @param elapsedTime The elapsed time between the last call to 'update'.
	 */
    public boolean update(GestureImageView view, long elapsedTime);
}
