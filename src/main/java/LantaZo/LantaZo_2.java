/*
 * MIDlet lifecycle entry point. When VservManager.startMainApp is already true, startApp goes
 * straight to startMainApp; otherwise it builds a string configuration table once and passes it,
 * with this MIDlet, to a new VservManager via showAtStart. startMainApp creates the Game only
 * once, makes it the current display and runs it on its own thread, while later calls only set its
 * gamepausecheck. pauseApp does nothing until that flag is true, then stops the game's four sound
 * players and sets pause flags during gameplay.
 */
package LantaZo;

import java.util.Hashtable;

import javax.microedition.lcdui.Display;
import javax.microedition.media.MediaException;
import javax.microedition.midlet.MIDlet;

public class LantaZo_2 extends MIDlet {

    protected boolean started; 
    Game g;
    static Hashtable configHashTable;
    static boolean isStartInstanceRunning = false;
	

    protected void startApp() {
 		     if(VservManager.startMainApp ==true) { 
				startMainApp(); 
					 } 
			else{
                        // startApp can run more than once, and this static guard keeps a second
                        // VservManager from being built.
                        if (isStartInstanceRunning) {
				return; 
			}
                        isStartInstanceRunning = true;
			configHashTable=new Hashtable();
			/**** Insert the Configuration parameters in the Configuration HashTable as Strings **/
			configHashTable.put("staticAdOnlyOnFailure", "false");
			configHashTable.put("staticAdTemplate", "staticAd_start.txt");
			configHashTable.put("zoneId", "3227");
			configHashTable.put("viewMandatory", "true");
			configHashTable.put("staticAdPosition", "0");
			configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
			configHashTable.put("supportedScreens", "352x288|300x250|216x162|168x126|120x90");
			configHashTable.put("showAds", "true");
			 new VservManager(this, configHashTable).showAtStart();
        }

    }

 

    public void constructorMainApp() {
    }

    public void destroyApp(boolean unconditional) {
    }

    public void startMainApp() {
        // started becomes true only after the first pass, so later resumes set gamepausecheck to 1
        // instead of creating another Game.
        if (!started) {

            // The outer try swallows any exception from showing the game or starting its thread.
            try {

                try {
                    g = new Game(this);


                } catch (Exception e) {

                    e.printStackTrace();
                }
                Display.getDisplay(this).setCurrent(g);
                Thread th = new Thread(g);
                th.start();

            } catch (Exception e) {
            }



            started = true;

        } else {

                  g.gamepausecheck=1;

        }

    }

    public void pauseApp() {
          if(VservManager.startMainApp ==false){
     return;
    }
     pauseMainApp(); 
       
    }

    public void pauseMainApp() {
        try {


            // Players 0 to 3 are stopped in order, and a MediaException from any of them skips the
            // remaining stops and the pause flags.
            g.soundplay[0].stop();
            g.soundplay[1].stop();

            g.soundplay[2].stop();
            g.soundplay[3].stop();


            // Pause flags are set only on the GamePlay screen; on other screens sound is only
            // stopped.
            if (M.GameScreen == M.GamePlay) {

                 g.checkpause = true;
                 g.gamepausecheck=1;

            }

        } catch (MediaException ex) {
            ex.printStackTrace();
        }
    }
   

   

   
}
