/*
 * Background thread that posts a ConsentDialogBuilder to the activity's UI thread, where the
 * dialog must be built. It then sleeps 10 ms, and an interrupt is only printed.
 */
package com.privanex.illusion;

final class ConsentDialogThread extends Thread
{
    final ButtonSprite owner;
    
    ConsentDialogThread(final ButtonSprite buttonSprite) {
        super();
		this.owner = buttonSprite;
    }
    
    @Override 
    public final void run() {
    	try {
    		this.owner.owner.activity.runOnUiThread(new ConsentDialogBuilder(this));
    		Thread.sleep(10L);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
    } 
}
