/*
 * Demonstrates a progress bar: main adds a label and bar to a shared static frame, a separate
 * thread sizes and shows it, and main advances the model every half second before exiting.
 */
package oracle.ldap.admin.oemclient;

import oracle.ewt.lwAWT.BufferedFrame;
import oracle.ewt.lwAWT.LWLabel;
import oracle.ewt.meter.BoundedRangeModelImpl;
import oracle.ewt.meter.ProgressBar;

public class MyProgressBar implements Runnable 
{
   static BufferedFrame frame = new BufferedFrame("Progress");
   public void run() 
   {
      frame.setSize(300, 100);
      frame.setVisible(true);
   }

   public static void main(String args[] ) 
   {
      frame.add("North", new LWLabel("How is it going?"));

      BoundedRangeModelImpl brm = new BoundedRangeModelImpl(0,100,0);
      frame.add("Center", new ProgressBar(brm));

      new Thread(new MyProgressBar()).start();

      // The loop sets 0, 5, ..., 95, so the final value of 100 is set after it.
      for (int i = 0; i < 100; i+= 5)
      {
         try 
         {
	   Thread.sleep(500);
	   brm.setValue(i);
         }
         catch (Exception e) { }
      }
      brm.setValue(100);
      System.exit(0);
   }
}
