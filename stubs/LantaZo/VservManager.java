// Stand-in for the Vserv ad SDK (outside code that no registry serves): it shows no ad.
// showAtStart goes on as the SDK does once its ad is done; showAtEnd ends the MIDlet.
package LantaZo;

import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

public class VservManager {

    static boolean startMainApp;
    MIDlet midlet;

    public VservManager(MIDlet _midlet, Hashtable _config) {

        midlet = _midlet;
    }

    public void showAtStart() {

        startMainApp = true;
        ((LantaZo_2) midlet).startMainApp();
    }

    public void showAtEnd() {

        midlet.notifyDestroyed();
    }
}
