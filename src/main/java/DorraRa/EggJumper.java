/*
 * Entry point for the game. On start it opens an HTTP connection to a fixed address and shuts the
 * application down if that throws. Otherwise it creates the main canvas, makes it the current
 * display and runs it on its own thread. The gamestart flag stops a resumed startApp from building
 * a second canvas and thread. pauseApp stops five players held by the canvas and switches play to
 * the pause screen, and destroyApp closes the connection kept from startup.
 */
package DorraRa;

import InneractiveSDK.InneractiveAdEventsListener;

import java.util.TimerTask;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class EggJumper extends MIDlet implements CommandListener,InneractiveAdEventsListener {
     main g=null;
    public boolean gamestart;
    static EggJumper instance;
    protected boolean connectionFailed;//set when the connection check fails
    /**
     * Opened in startApp and held until destroyApp; stays null when opening fails.
     */
    StreamConnection s=null;
    int check=0;

    public void startApp() {
                  try {
                  s= (StreamConnection) Connector.open("http://www.google.co.in/");
                     
                  } catch (Exception ex) {
                      connectionFailed= true;
                      System.out.println("connectionFailed ==   "+connectionFailed);
                      notifyDestroyed();
                  }
        
         if (!connectionFailed) {
         try {
          if(!gamestart){
              
             
          
        instance=this;
        g=new main(this);
        Display.getDisplay(this).setCurrent(g);
        Thread myThread = new Thread(g);
            myThread.start();
             
           gamestart=true;
        
           }
          
        } catch (Exception e) {}
         }else{notifyDestroyed();}
        
}

    public void pauseApp() {
            try {
              
// Players 0 to 4 are stopped in turn; an exception from any of them, such as g still being null,
// skips the rest, including the pause switch.
g.mp3player[0].stop();
g.mp3player[1].stop();
g.mp3player[2].stop();
g.mp3player[3].stop();
g.mp3player[4].stop();
// Only active play moves to the pause screen; other screens are left as they are.
if (main.GameScreen==main.GamePlay)
    {
        main.GameScreen=main.GamePause;
            
    }
            } catch (Exception e) {}
    
        
   }
    
    public void destroyApp(boolean unconditional) {
        // If the connection never opened, s is null and the resulting exception is swallowed.
        try {s.close();} catch (Exception e) {}
}
    protected static class AnimateTimerTask extends TimerTask {
        Display dp;private final EggJumper outer;
      public  AnimateTimerTask(EggJumper outer,Display dp) {
            this.outer = outer;
            this.dp = dp;
        }

        public final void run() {
           // Asks the device to flash the backlight for 1 millisecond each time the timer fires.
           dp.flashBacklight(1);
        }
    }

    public void commandAction(Command c, Displayable d) {
        throw new UnsupportedOperationException("Not supported yet."); 
    }

    public void inneractiveOnReceiveAd() {
        throw new UnsupportedOperationException("Not supported yet."); 
    }

    public void inneractiveOnFailedToReceiveAd() {
        throw new UnsupportedOperationException("Not supported yet."); 
    }

    public void inneractiveOnClickAd() {
        throw new UnsupportedOperationException("Not supported yet."); 
    }

    public void inneractiveOnSkipAd() {
        throw new UnsupportedOperationException("Not supported yet."); 
    }

    public void inneractiveOnReceiveDefaultAd() {
        throw new UnsupportedOperationException("Not supported yet."); 
    }

   
    
     
}
