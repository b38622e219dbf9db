/*
 * Shared constants and mutable static state. The ids 0 to 9 are screen states compared against
 * GameScreen, the xInc constants are speed steps, and the static ints are tuning values that any
 * class can read or change.
 */
package LantaZo;

public class M {

    public static final int GameStart = 0;
    public static final int GamePlay = 1;
    public static final int GameOver = 2;
    public static final int GameHightScore = 3;
    public static final int GameRetry2Start = 4;
    public static final int GameGoingtoStart = 5;
    public static final int GameGoingtoUp = 6;
    public static final int GamePause = 7;
    public static final int GameAboutus = 8;
    public static final int GameHelp = 9;
    public static final int Life = 5;
    public static final int xIncSlow = 1;
    public static final int xIncNormal = 2;
    public static final int xIncFast = 4;
    public static final int bounce = 6;
    public static final int Dc = 1;
    /**
     * Global current screen, starting at GameStart; pauseMainApp checks it against GamePlay.
     */
    public static int GameScreen = GameStart;
    public static int Diff = 200;
    public static int gapWidth = 20;
    public static int SJump = -20;
    public static int decMy = 10;
    /**
     * Starts at the normal step of 2; the other choices are slow 1 and fast 4.
     */
    public static int xInc = xIncNormal;



}
