/*
 * Runs a vertical-scrolling bouncing-ball game on a full-screen MIDP canvas. The run loop repaints
 * about every 60 ms while not paused. paint shows a splash image for the first seconds, then
 * gamepaint both advances the logic of the current screen and draws it. M.GameScreen picks the
 * screen, and pointer, key and sensor callbacks change it: start menu, roll down the hill, climb,
 * short pause, play, game over, then slide back to the menu. Tilt from the acceleration sensor or
 * the left/right keys is kept in acx, which GameLogic reads to steer the ball. A record store
 * keeps the best score as a decimal string.
 */
package LantaZo;

import java.util.Hashtable;
import java.util.Random;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.sensor.Data;
import javax.microedition.sensor.DataListener;
import javax.microedition.sensor.SensorConnection;
import javax.microedition.sensor.SensorInfo;
import javax.microedition.sensor.SensorManager;

/**
 * Besides the DataListener callback, onAccelerationChanged and onShake are public methods that
 * also take tilt input.
 */
public class Game extends Canvas implements Runnable, DataListener
{
	MIDlet mid;
	/**
	 * Stays null when openRecStore fails; the read and write methods then catch the resulting
	 * exception and do nothing.
	 */
	private RecordStore rs = null;
	static final String WIN_REC_STORE = "db2";

	public int mContext = 0;
	public Random mRand = new Random();
	int soundsel = 0;
	int retrysel = 0;
	int backselselect = 0;
	/**
	 * Volatile because the run loop reads it while the input callbacks write it; when true the
	 * loop stops all four players instead of repainting.
	 */
	volatile boolean checkpause = false;
	/**
	 * pointerPressed clears the pause only while this equals 1, and any touch on the screen then
	 * counts.
	 */
	int gamepausecheck = 0;
	/**
	 * Steering direction: positive moves the ball left, negative moves it right, 0 leaves it
	 * alone. Keys and dataReceived set it to ±1, and onAccelerationChanged passes the raw value
	 * through.
	 */
	float acx;
	SensorInfo[] asensorinfo;
	SensorInfo sensorinfo;
	private static SensorConnection mconnection;
	/**
	 * The sx, sy and sz fields take the latest sensor sample; the local variables named sy in
	 * other methods shadow this field.
	 */
	public double sx;
	public double sy;
	public double sz;
	String s1;
	/**
	 * Frame counter shared by the roll-down, pause, play and blast code; gameReset and
	 * GameGoingtoupScreen set it back to 0.
	 */
	int counter;
	/**
	 * Changes by ±1 every second play frame, following the sign of acx, and wraps to 2000 when it
	 * would drop below 0.
	 */
	int counter1;
	int jumpY;
	int mMaxX;
	int mMaxY;
	int mTime = 20;

	final int totalSweet = 50;
	final int totalcloud = 5;
	final int mSnowNo = 50;
	int hillx;
	int hilly;
	int soundSel;
	int scoreSel;
	int moreSel;
	int ExitSel;
	int BackSel;
	int playSel;
	int signbordSel;
	int playpause;

	int playX;
	int soundX;
	int scoreX;
	int helpX;
	int aboutusX;
	int ExitX;
	int BallbalY;
	int signX;
	int birdX;
	int iconY;
	int playY;
	int signY;
	int branch1Y;
	int branch2Y;
	int birdY;
	int score;
	int score1;
	/**
	 * Multiplies both the horizontal step and the scroll per frame (Dcr). Gifts 0 and 1 change it,
	 * and GameLogic restores M.xIncNormal once speedCounter reaches 50.
	 */
	int s = M.xIncNormal;
	/**
	 * Rises by 1 every fifth play frame, and any gift pickup sets it to 0. A speed change
	 * therefore lasts about 250 frames, since 50 increments at 5 frames each make 250.
	 */
	int speedCounter = 50;
	/**
	 * One ball y per hill column, in screen coordinates; getY fills it and the roll-down animation
	 * follows it.
	 */
	int[] path;
	/**
	 * Y positions of the five branch pairs that scroll up during play.
	 */
	int[] mbranchs;
	/**
	 * The blast animation runs while blastCount is below 4; gameReset sets it to 50 so nothing is
	 * drawn.
	 */
	int blastx, blasty, blastCount;
	int life;
	int selselect = 0;
	private int sound_on_off = 0;
	/**
	 * mp3play reads it: 0 plays a sound, 1 stops all players. The sound menu button toggles it
	 * together with soundSel.
	 */
	private int sound;
	public Player[] soundplay;
	Image mImg_Fontstrip;
	Image mImg_bgsky;
	Image img_manotech;
	Image[] mImg_Ballfade;
	Image[] mImg_BallJump;
	Image[] mImg_Branch;
	Image mImg_hill;
	Image mImg_strip;
	Image mImg_highScore;
	Image mImg_gameOver;

	Image mImg_ballbalance;
	Image mImg_DScore;
	Image[] mImg_start;
	Image[] mImg_score;
	Image[] mImg_help;
	Image[] mImg_aboutus;

	Image[] mImg_Exit;
	Image[] mImg_sound;
	Image[] mImg_Back;
	Image[] mImg_playpause;
	Image[] mImg_Retry;
	Image[] mImg_cloud;
	Image[] mImg_Speed;
	Image[] mImg_msg;
	Image[] mImg_signbord;
	Image[] mImg_snow;
	Image mImg_toppins;
	Image mImg_hp;
	Image mImg_abt;
	Image[] mImg_blast;
	Image[] mImg_life;
	/**
	 * Ball state. It has the same name as the imported media Player type, and Java reads the
	 * simple name in expressions such as Player.x as this variable.
	 */
	Ninja Player;
	/**
	 * Five bonus message slots. A slot with y below 0 is free, and pos indexes mImg_msg.
	 */
	Ninja[] msg;
	/**
	 * The 50 platforms. A gift of 20 means the platform carries no item; values 0 to 6 index
	 * mImg_Speed.
	 */
	Sweet[] mSweet;
	/**
	 * Clouds reuse the platform type, and gift modulo 4 picks among two clouds and two birds.
	 */
	Sweet[] mCloud;
	Snow[] mSnow;
	/**
	 * Timed from the constructor, so the splash length counts from construction.
	 */
	TimerPuzzle time = new TimerPuzzle();
	int splashSeconds;
	static Hashtable configHashTable;

	/**
	 * The order matters: the store is opened first; init loads the images, the players and the
	 * hill path; gameInit then builds the objects that use those image sizes.
	 */
	public Game(MIDlet m)
	{
		setFullScreenMode(true);
		mid = m;
		openRecStore();
		time.resetTime();
		System.out.println("___--111111111111--___");
		init();
		// These start the play button and the back and retry buttons in their highlighted state.
		selselect = 1;
		backselselect = 1;
		retrysel = 1;

		gameInit();
		System.out.println("___--2223333--___");
	}

	/**
	 * Reads every record as a decimal string, and the last one read sets score1. Any failure, such
	 * as a null store or text that is not a number, ends the loop and returns the previous score1
	 * (0 at first).
	 */
	public int readRecords1()
	{
		try {
			// Starts at 5 bytes and grows to the largest record seen, so one buffer serves every
			// record.
			byte[] recData = new byte[5];
			int len;
			// Record ids are read as 1 to getNumRecords, so ids are taken to be contiguous.
			for (int i = 1; i <= rs.getNumRecords(); i++) {
				if (rs.getRecordSize(i) > recData.length)
					recData = new byte[rs.getRecordSize(i)];
				len = rs.getRecord(i, recData, 0);
				System.out.println("------------------------------");
				System.out.println("Record " + i + " : " + new String(recData, 0, len));
				int highscore = Integer.parseInt(new String(recData, 0, len));
				System.out.println("int is __________" + highscore);
				score1 = highscore;
				System.out.println("------------------------------");
			}
		}
		catch (Exception e) {
		}
		return score1;

	}

	/**
	 * Called on every game-over frame from gamepaint. When the score beats the stored best, it
	 * runs deleteRecStore and then writeRecord with the new string.
	 */
	public void WinnerRes(String str)
	{

		if (score > readRecords1()) {
			deleteRecStore();
			writeRecord(str);
		}
		System.out.println("i am in winnres");
	}

	/**
	 * The true argument creates the store when it does not exist yet.
	 */
	public void openRecStore()
	{
		try {
			rs = RecordStore.openRecordStore(WIN_REC_STORE, true);
		}
		catch (Exception ex) {
		}
	}

	public void deleteRecStore()
	{
		if (RecordStore.listRecordStores() != null) {
			try {
				RecordStore.deleteRecordStore(WIN_REC_STORE);
			}
			catch (Exception ex) {
			}
		}
	}

	/**
	 * Stores the string's default-encoded bytes as a new record; the stored value is the decimal
	 * score that readRecords1 parses back.
	 */
	public void writeRecord(String str)
	{

		System.out.println("i am in writeRecord");
		byte[] rec = str.getBytes();
		try {
			rs.addRecord(rec, 0, rec.length);
		}
		catch (Exception ex) {
		}
	}

	/**
	 * Any failed image or player load jumps to the empty catch, which skips everything after it in
	 * that block. getY and gameReset rely on the hill, ball and other images loaded here.
	 */
	void init()
	{
		mMaxX = getWidth();
		mMaxY = getHeight();
		try {
			img_manotech = Image.createImage("/mano.png");
			mImg_Fontstrip = Image.createImage("/fontstrip.png");
			mImg_DScore = Image.createImage("/dscore.png");

			mImg_bgsky = Image.createImage("/bg.png");

			mImg_hill = Image.createImage("/wall.png");
			mImg_toppins = Image.createImage("/toppins.png");

			mImg_ballbalance = Image.createImage("/ballbalance.png");
			mImg_strip = Image.createImage("/step.png");
			mImg_BallJump = new Image[4];
			mImg_BallJump[0] = Image.createImage("/ball1.png");
			mImg_BallJump[1] = Image.createImage("/ball2.png");
			mImg_BallJump[2] = Image.createImage("/ball3.png");
			mImg_BallJump[3] = Image.createImage("/ball4.png");

			mImg_Ballfade = new Image[4];
			mImg_Ballfade[0] = Image.createImage("/fade1.png");
			mImg_Ballfade[1] = Image.createImage("/fade2.png");
			mImg_Ballfade[2] = Image.createImage("/fade3.png");
			mImg_Ballfade[3] = Image.createImage("/fade4.png");

			mImg_start = new Image[2];
			mImg_start[0] = Image.createImage("/play.png");
			mImg_start[1] = Image.createImage("/playselect.png");

			mImg_score = new Image[2];
			mImg_score[0] = Image.createImage("/score.png");
			mImg_score[1] = Image.createImage("/scoreselect.png");

			mImg_help = new Image[2];
			mImg_help[0] = Image.createImage("/helpbt.png");
			mImg_help[1] = Image.createImage("/helpbtselect.png");

			mImg_hp = Image.createImage("/help.png");

			mImg_aboutus = new Image[2];
			mImg_aboutus[0] = Image.createImage("/aboutbt.png");
			mImg_aboutus[1] = Image.createImage("/aboutbtselect.png");

			mImg_abt = Image.createImage("/about.jpg");

			mImg_Exit = new Image[2];
			mImg_Exit[0] = Image.createImage("/exit.png");
			mImg_Exit[1] = Image.createImage("/exitselect.png");

			mImg_sound = new Image[4];
			mImg_sound[0] = Image.createImage("/soundon.png");
			mImg_sound[1] = Image.createImage("/soundselect.png");
			mImg_sound[2] = Image.createImage("/soundoff.png");
			mImg_sound[3] = Image.createImage("/soundoffselect.png");
			mImg_Back = new Image[2];
			mImg_Back[0] = Image.createImage("/back.png");
			mImg_Back[1] = Image.createImage("/backselect.png");
			mImg_Retry = new Image[2];
			mImg_Retry[0] = Image.createImage("/retry.png");
			mImg_Retry[1] = Image.createImage("/retryselect.png");
			mImg_Branch = new Image[2];
			mImg_Branch[0] = Image.createImage("/branch.png");
			mImg_Branch[1] = Image.createImage("/branch.png");
			// Mirrored copy of the branch, which gamepaint draws against the right edge.
			mImg_Branch[1] = Image.createImage(mImg_Branch[1], 0, 0, mImg_Branch[1]
					.getWidth(), mImg_Branch[1].getHeight(), Sprite.TRANS_MIRROR);

			mImg_cloud = new Image[4];
			mImg_cloud[0] = Image.createImage("/cloud0.png");
			mImg_cloud[1] = Image.createImage("/cloud1.png");
			mImg_cloud[2] = Image.createImage("/bird1.png");
			mImg_cloud[3] = Image.createImage("/bird2.png");

			mImg_Speed = new Image[7];
			mImg_Speed[0] = Image.createImage("/watch.png");
			mImg_Speed[1] = Image.createImage("/speed.png");
			mImg_Speed[2] = Image.createImage("/fruit1.png");
			mImg_Speed[3] = Image.createImage("/fruit2.png");
			mImg_Speed[4] = Image.createImage("/fruit3.png");
			mImg_Speed[5] = Image.createImage("/fruit4.png");
			mImg_Speed[6] = Image.createImage("/bomb.png");

			mImg_msg = new Image[6];
			mImg_msg[0] = Image.createImage("/speedup.png");
			mImg_msg[1] = Image.createImage("/speeddown.png");
			mImg_msg[2] = Image.createImage("/pt50.png");
			mImg_msg[3] = Image.createImage("/pt100.png");
			mImg_msg[4] = Image.createImage("/pt150.png");
			mImg_msg[5] = Image.createImage("/pt200.png");

			mImg_signbord = new Image[2];
			mImg_signbord[0] = Image.createImage("/stop.png");
			mImg_signbord[1] = Image.createImage("/go.png");

			mImg_snow = new Image[3];
			mImg_snow[0] = Image.createImage("/snow1.png");
			mImg_snow[1] = Image.createImage("/snow2.png");
			mImg_snow[2] = Image.createImage("/snow3.png");

			mImg_highScore = Image.createImage("/highscorepopup.png");
			mImg_gameOver = Image.createImage("/gameoverpopup.png");

			mImg_blast = new Image[4];
			mImg_blast[0] = Image.createImage("/blast1.png");
			mImg_blast[1] = Image.createImage("/blast2.png");
			mImg_blast[2] = Image.createImage("/blast3.png");
			mImg_blast[3] = Image.createImage("/blast4.png");

			mImg_life = new Image[2];
			mImg_life[0] = Image.createImage("/balldead.png");
			mImg_life[1] = Image.createImage("/balllive.png");

			// getY replaces this array, so the size here only matters if getY fails.
			path = new int[mImg_hill.getWidth()];
			mImg_playpause = new Image[2];
			mImg_playpause[0] = Image.createImage("/play1.png");
			mImg_playpause[1] = Image.createImage("/pouse.png");
			// From how mp3play is called: 0 plays on a fresh platform landing, 1 on an item
			// pickup, 2 when the climb ends and 3 on a bomb.
			soundplay = new Player[4];
			soundplay[0] = Manager.createPlayer(getClass().getResourceAsStream("/bounce.mp3"),
					"audio/mpeg");
			soundplay[1] = Manager.createPlayer(getClass().getResourceAsStream("/taking.mp3"),
					"audio/mpeg");
			soundplay[2] = Manager.createPlayer(getClass().getResourceAsStream("/sprinkle.mp3"),
					"audio/mpeg");
			soundplay[3] = Manager.createPlayer(getClass().getResourceAsStream("/blast.mp3"),
					"audio/mpeg");

		}
		catch (Exception ex) {
		}

		// Needs mImg_hill and the ball images, so it must run after the loads above.
		getY();
		try {
			// When no acceleration sensor exists, indexing [0] throws, and the catch leaves
			// steering to the keys.
			asensorinfo = SensorManager.findSensors("acceleration", null);
			sensorinfo = asensorinfo[0];
			mconnection = (SensorConnection) Connector.open(sensorinfo.getUrl());
			// A buffer size of 1 asks for dataReceived with one sample per channel.
			mconnection.setDataListener(this, 1);
		}
		catch (Exception ex) {
		}

	}

	/**
	 * Picks the horizontal step by screen width, then builds the ball, messages, platforms,
	 * clouds, branches and snow, and resets. For example, a width of 360 sets M.xInc to 3, a width
	 * of 480 sets M.xIncFast, and a width of 240 leaves M.xInc unchanged.
	 */
	void gameInit()
	{

		if (mMaxX > 300)
			M.xInc = 3;

		if (mMaxX > 400)
			M.xInc = M.xIncFast;

		jumpY = mMaxY / 2;

		Player = new Ninja();
		msg = new Ninja[5];
		for (int i = 0; i < msg.length; i++)
			msg[i] = new Ninja();
		mSweet = new Sweet[totalSweet];
		hilly = hillx = 0;
		for (int i = 0; i < totalSweet; i++) {
			mSweet[i] = new Sweet();
		}

		mCloud = new Sweet[totalcloud];
		for (int i = 0; i < totalcloud; i++)
			mCloud[i] = new Sweet();

		mbranchs = new int[5];

		mSnow = new Snow[mSnowNo];
		// Snowflakes are spaced evenly upward from the bottom. With mMaxY 320, each flake sits 6.4
		// px above the last, so the first is at 313.6 and the fiftieth at 0.
		float y = mMaxY;

		for (int i = 0; i < mSnowNo; i++) {
			mSnow[i] = new Snow();

			// x lies in 0 to mMaxX-11, so this needs mMaxX above 10 to avoid a modulo by zero or a
			// negative value.
			int x = Math.abs(mRand.nextInt()) % (mMaxX - 10);
			y -= ((float) mMaxY / mSnowNo);
			// nextFloat already lies in [0,1), so the fall speed is 0.5 to 1.5 px per frame, and
			// x%3 picks one of the three snow images.
			float vy = Math.abs(mRand.nextFloat()) + 0.5f;
			mSnow[i].set(x, y, 0, vy, x % 3);

		}
		gameReset();
	}

	/**
	 * Puts everything back at its menu position and returns to the start screen. Retry2Start calls
	 * it too, so a replay starts from the same layout as a new game.
	 */
	void gameReset()
	{
		int sy = mMaxY;
		// Vertical gap between platforms, one third of the screen.
		M.Diff = mMaxY / 3;

		speedCounter = 50;
		blastCount = 50;
		jumpY = mMaxY / 2;

		life = M.Life;
		// The ball starts at the left edge, resting on the hill line, ready for the roll-down.
		Player.setNinja(0, mMaxY - mImg_hill.getHeight() - mImg_BallJump[0].getHeight(), 0, 0,
				false);
		for (int i = 0; i < msg.length; i++)
			msg[i].setNinja((mMaxX - mImg_msg[0].getWidth()) / 2, -mMaxY, 0, 0, false);
		M.gapWidth = mImg_BallJump[0].getWidth() * 2;
		// Platforms start one and a half screens down, below view, and are M.Diff apart. With
		// mMaxY 320, the first is at 480 and the fiftieth at 480+49*106=5674.
		sy = (mMaxY * 3) / 2;

		for (int i = 0; i < totalSweet; i++) {

			int x = Math.abs(mRand.nextInt() % (mMaxX - mImg_strip.getWidth()));
			// Item choice from x mod 15: 0 gives a random 0 or 1 (speed up or down), 2 to 6 stay
			// as fruit or bomb, anything else gives 20 (no item). For example, x=47 gives 2, a
			// fruit worth 50.
			int g = Math.abs(x % 15);
			if (g == 0)
				g = Math.abs(mRand.nextInt() % 2);
			else {
				if (g == 2 || g == 3 || g == 4 || g == 5 || g == 6) {

				}
				else {
					g = 20;
				}
			}
			// The first ten platforms never carry an item.
			if (i < 10)
				g = 20;

			mSweet[i].setSweet(x, sy, g, false);

			sy += M.Diff;
		}
		sy = mMaxY;
		// Clouds start 50 px apart below the screen, and sy%4 picks their image.
		for (int i = 0; i < totalcloud; i++) {
			sy += 50;
			int x = Math.abs(mRand.nextInt() % (mMaxX - mImg_cloud[1].getWidth()));
			boolean send = false;
			if (mRand.nextInt() % 1 == 1)
				send = true;
			mCloud[i].setSweet(x, sy, sy % 4, send);
		}

		sy = 0;
		// Branches are stacked from the top of the screen with no gaps, one image height apart.
		for (int i = 0; i < mbranchs.length; i++) {
			mbranchs[i] = sy;
			sy += mImg_Branch[0].getHeight();
		}

		// Menu columns come from quarters of the width. With mMaxX 240 and a 40 px selected play
		// image, x=40, which gives sound 40, score 100, help 20, about 20, exit 220 and play 120.
		int x = (mMaxX / 8) + (mMaxX / 4 - mImg_start[1].getWidth()) / 2;
		soundX = x;
		scoreX = mMaxX / 4 + x;
		helpX = mMaxX / 4 - x;
		aboutusX = x - 20;
		ExitX = mMaxX * 3 / 4 + x;
		playX = mMaxX / 2;

		signX = mImg_BallJump[0].getWidth();
		birdX = mMaxX - 2 * mImg_cloud[2].getWidth();
		iconY = mMaxY - mImg_start[1].getHeight();
		hilly = mMaxY - mImg_hill.getHeight();
		playY = (mMaxY - mImg_start[0].getHeight()) / 2;
		signY = mMaxY - mImg_hill.getHeight() - mImg_signbord[0].getHeight();
		birdY = mImg_ballbalance.getHeight() - (mImg_cloud[2].getWidth());
		// Static branches sit on the hill's first and last path columns.
		branch1Y = path[0] - mImg_Branch[0].getHeight();
		branch2Y = path[path.length - 1] - mImg_Branch[0].getHeight();

		ExitSel = 0;
		playSel = 0;
		moreSel = 0;
		scoreSel = 0;
		BackSel = 0;
		score = 0;
		BallbalY = 0;
		counter = 0;
		signbordSel = 0;

		M.GameScreen = M.GameStart;
	}

	/**
	 * One frame of play: scrolling, steering, item pickups, landings, gravity and the loss check.
	 */
	void GameLogic()
	{
		int i, sy = 0;

		if (speedCounter >= 50)
			s = M.xIncNormal;
		// Dcr is how far the world scrolls upward this frame.
		int Dcr = s * M.Dc;

		// Cleared every frame and set again below only while the ball rests on a platform it has
		// already bounced on.
		Player.tuch = false;

		counter++;
		if (counter % 2 == 0) {
			if (acx > 0)
				counter1++;
			else
				counter1--;
			if (counter1 < 0)
				counter1 = 2000;
		}

		if (counter % 7 == 0)
			score++;// score increases every 7th frame

		if (counter % 5 == 0)
			speedCounter++;

		// player left and right movement

		if (Player.x > 0 && acx > 0)
			Player.x -= (M.xInc * s);

		if (Player.x < mMaxX - mImg_BallJump[0].getWidth() && acx < 0)
			Player.x += M.xInc * s;

		if (Player.x > mMaxX - mImg_BallJump[0].getWidth())
			Player.x = mMaxX - mImg_BallJump[0].getWidth();

		// A shown message waits until vx passes 10 (11 frames), then rises 15 px per frame. Once
		// it is above -mMaxY/4 it stops moving; it is still drawn but sits off screen.
		for (i = 0; i < msg.length; i++) {
			if (msg[i].y > -mMaxY / 4) {
				if (msg[i].vx > 10)
					msg[i].y -= 15;
				else
					msg[i].vx++;
			}
		}

		// Clouds scroll at a third of Dcr. When a cloud passes the top, it is moved a random
		// distance below its predecessor, and cloud 0 follows the last one, so the chain keeps
		// going.
		for (i = 0; i < totalcloud; i++) {
			mCloud[i].y -= Dcr / 3;
			if (mCloud[i].y < -mImg_cloud[1].getHeight()) {
				int x = Math.abs(mRand.nextInt() % (mMaxX - mImg_cloud[1].getWidth()));
				if (i == 0)
					sy = mCloud[totalcloud - 1].y + Math.abs(mRand.nextInt() % (mMaxY / 3))
							+ mImg_cloud[1].getWidth();
				else
					sy = mCloud[i - 1].y + Math.abs(mRand.nextInt() % (mMaxY / 3))
							+ mImg_cloud[1].getWidth();
				mCloud[i].setSweet(x, sy, sy % 4, false);

			}
		}
		// Branches rise 1 px every second frame and are recycled one image height below their
		// predecessor.
		for (i = 0; i < mbranchs.length; i++) {
			if (counter % 2 == 0)
				mbranchs[i]--;
			if (mbranchs[i] < -mImg_Branch[1].getHeight()) {
				if (i == 0)
					sy = mbranchs[mbranchs.length - 1];
				else
					sy = mbranchs[i - 1];
				sy += mImg_Branch[0].getHeight();
				mbranchs[i] = sy;
			}
		}

		// sweets
		for (i = 0; i < totalSweet; i++) {
			mSweet[i].y -= Dcr;
			// The landing box starts half a ball right of the platform and is one ball narrower,
			// so the ball's centre has to be over the strip.
			int y = mSweet[i].y - 1;
			int r = mImg_BallJump[0].getWidth() / 2;

			int x1 = mSweet[i].x + mImg_BallJump[0].getWidth() / 2;

			// for gifts
			if (CircRectsOverlap(
					mSweet[i].x + (mImg_strip.getWidth() - mImg_Speed[0].getWidth()) / 2,
					mSweet[i].y - mImg_Speed[0].getHeight(), mImg_Speed[0].getWidth(),
					mImg_Speed[0].getHeight(), Player.x + r, Player.y + r, r)
					&& mSweet[i].gift != 20) {

				// Takes the first free message slot and shows the image matching the gift. When
				// every slot is in use, no message appears.
				for (int j = 0; j < msg.length; j++) {
					if (msg[j].y < 0) {
						msg[j].pos = mSweet[i].gift;
						msg[j].y = mMaxY / 2;
						msg[j].vx = 0;
						break;
					}
				}
				if (mSweet[i].gift == 0)
					s = M.xIncFast;
				else if (mSweet[i].gift == 1)
					s = M.xIncSlow;
				else if (mSweet[i].gift == 2 || mSweet[i].gift == 3 || mSweet[i].gift == 4
						|| mSweet[i].gift == 5) {
					// Fruit gifts 2 to 5 add 50 to 200 points; for example, gift 3 adds
					// (3-1)*50=100.
					score += (mSweet[i].gift - 1) * 50;
				}
				else if (mSweet[i].gift == 6) {
					// The blast is centred over the strip, and blastCount 0 starts its four-frame
					// animation.
					blastx = mSweet[i].x + (mImg_strip.getWidth() - mImg_blast[0].getWidth()) / 2;
					blasty = mSweet[i].y - mImg_blast[0].getHeight();
					blastCount = 0;
					try {
						mp3play(3);
					}
					catch (Exception e) {
					}
					if (life > 0)
						life--;
				}
				// Every item except the bomb plays the pickup sound.
				if (mSweet[i].gift != 6 && mSweet[i].gift != 20)
					try {
						mp3play(1);
					}
					catch (Exception e) {
					}

				// Any pickup, the bomb included, restarts the speed timer. Marking the gift 20
				// uses up the item so it cannot trigger on later frames.
				speedCounter = 0;
				mSweet[i].gift = 20;

			}

			if (CircRectsOverlap(x1, y, mImg_strip.getWidth()
					- mImg_BallJump[0].getWidth(), mImg_strip.getHeight(), Player.x + r,
					Player.y + r, r)) {

				// On the first contact the ball bounces (vy M.bounce) and restarts its jump
				// frames. Later contacts with the same platform make the ball ride it at scroll
				// speed.
				if (mSweet[i].tuch == false) {
					Player.pos = 0;
					mSweet[i].tuch = true;
					Player.vy = M.bounce;
					try {
						mp3play(0);
					}
					catch (Exception e) {
					}
				}
				else {
					Player.tuch = true;
					Player.vy = Dcr;
				}
				// Snaps the ball onto the top of the strip so it never sinks into it.
				Player.y = (mSweet[i].y - mImg_BallJump[0].getHeight());
			}

			// logic to regenarate strips
			if (mSweet[i].y < -mImg_strip.getWidth()) {
				sy = 0;
				int x = Math.abs(mRand.nextInt() % (mMaxX - mImg_strip.getWidth()));
				int g = x % 15;
				if (g == 0)
					g = Math.abs(mRand.nextInt() % 2);
				else {
					if (g == 2 || g == 3 || g == 4 || g == 5 || g == 6) {
					}
					else {
						g = 20;
					}
				}

				if (i == 0)
					sy = mSweet[totalSweet - 1].y + M.Diff;
				else
					sy = mSweet[i - 1].y + M.Diff;
				mSweet[i].setSweet(x, sy, g, false);

			}

		}
		// player jump
		if (Player.tuch == true) {
			Player.vy = Dcr;
		}
		else {
			if (Player.pos < 3)
				Player.pos++;
			if (Player.vy == Dcr)
				Player.vy = 0;
			Player.vy -= s;
			Player.y -= Player.vy;

		}

		// The game ends when the ball is carried up into the top pins, falls below the screen or
		// runs out of lives; clearing the messages hides any bonus text.
		if (Player.y < mImg_toppins.getHeight() || Player.y > mMaxY || life == 0) {
			for (int j = 0; j < msg.length; j++)
				msg[j].y = -mMaxY;
			M.GameScreen = M.GameOver;

		}
	}

	/**
	 * Rolls the ball along the hill 15 columns per frame, so a path 240 wide takes 16 frames
	 * before the climb screen starts.
	 */
	void GameGoingtoStartScreen()
	{
		counter += 15;
		if (counter < path.length)
			Player.y = path[counter];
		else
			M.GameScreen = M.GameGoingtoUp;
		Player.x = counter - mImg_BallJump[0].getHeight() / 2;
	}

	/**
	 * Slides the scenery and platforms down by M.decMy per frame. Once the icons are back near the
	 * bottom, it returns to the start screen through a full gameReset.
	 */
	void Retry2Start()
	{
		iconY += M.decMy;
		playY += M.decMy;
		signY += M.decMy;
		branch1Y += M.decMy;
		branch2Y += M.decMy;
		birdY += M.decMy;
		hilly += M.decMy;
		BallbalY += M.decMy;
		for (int i = 0; i < totalSweet; i++)
			mSweet[i].y += M.decMy;

		if (iconY > mMaxY - mImg_Exit[0].getHeight()) {
			M.GameScreen = M.GameStart;
			gameReset();
		}
	}

	/**
	 * Lifts the menu scenery and platforms by M.decMy per frame while the ball stays on platform
	 * 1. When the hill is fully off screen, the brief pause starts with slow speed and a fresh
	 * counter.
	 */
	void GameGoingtoupScreen()
	{
		counter++;

		iconY -= M.decMy;
		playY -= M.decMy;
		signY -= M.decMy;
		branch1Y -= M.decMy;
		branch2Y -= M.decMy;
		birdY -= M.decMy;

		hilly -= M.decMy;
		BallbalY -= M.decMy;
		Player.pos = 0;
		Player.x = mSweet[1].x + mImg_Ballfade[0].getWidth();
		Player.y = mSweet[1].y - mImg_Ballfade[0].getHeight();
		for (int i = 0; i < totalSweet; i++) {

			mSweet[i].y -= M.decMy;
			// Although it sits inside the platform loop, the clamp to exactly -height means this
			// branch fires at most once per frame.
			if (hilly < -mImg_hill.getHeight()) {
				hilly = -mImg_hill.getHeight();
				M.GameScreen = M.GamePause;
				try {
					mp3play(2);
				}
				catch (Exception e) {
				}
				s = M.xIncSlow;
				speedCounter = 0;
				counter = 0;

			}
		}
	}

	// Christmas ball balance SCREEN......................■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■
	protected void paint(Graphics g)
	{

		// elapsedSeconds is polled on every frame until it reaches 3, and the splash image is
		// shown centred on white until then.
		if (splashSeconds < 3) {
			splashSeconds = time.elapsedSeconds();

			g.setColor(255, 255, 255);
			g.fillRect(0, 0, getWidth(), getHeight());
			g.drawImage(img_manotech, getWidth() / 2, (getHeight() / 2), Graphics.VCENTER
					| Graphics.HCENTER);
			// gameInit runs again on each splash frame that reads 2, rebuilding the layout before
			// play is shown.
			if (splashSeconds == 2) {
				gameInit();
			}
		}
		else {

			gamepaint(g);
		}

	}

	/**
	 * Drawing and logic are mixed here. The background goes first, then the current screen's logic
	 * updates positions, then everything else is drawn over it in fixed order, with the top pins
	 * last.
	 */
	protected void gamepaint(Graphics g)
	{

		g.setColor(0xc6, 0xe2, 0xff);
		g.fillRect(0, 0, getWidth(), getHeight());

		g.drawImage(mImg_bgsky, 0, 0, 0);
		g.drawImage(mImg_Branch[0], 0, branch1Y, 0);

		g.drawImage(mImg_Branch[1], mMaxX - mImg_Branch[1].getWidth(), branch2Y, 0);

		// The scrolling branch pairs are hidden on the start screen, where only the two static
		// branches show.
		if (M.GameScreen != M.GameStart) {
			for (int i = 0; i < mbranchs.length; i++) {
				g.drawImage(mImg_Branch[0], 0, mbranchs[i], 0);

				g.drawImage(mImg_Branch[1], mMaxX - mImg_Branch[1].getWidth(), mbranchs[i], 0);

			}
		}
		g.drawImage(mImg_ballbalance, getWidth() / 6, BallbalY, 0);
		g.drawImage(mImg_cloud[2], birdX, birdY - mImg_snow[2].getHeight(), 0);

		for (int i = 0; i < mSnowNo; i++) {

			// Snow moves as it is drawn and wraps to y -20 once past the bottom, on every screen.
			mSnow[i].y += mSnow[i].vy;

			g.drawImage(mImg_snow[mSnow[i].imgNo], (int) mSnow[i].x, (int) mSnow[i].y, 0);

			if (mSnow[i].y > mMaxY)
				mSnow[i].y = -20;

		}

		if (M.GameScreen == M.GameGoingtoUp)
			GameGoingtoupScreen();

		// After the climb, the ball waits 51 frames before play starts, and its fade frame
		// advances every fifth frame.
		if (M.GameScreen == M.GamePause) {
			counter++;
			if (counter > 50)
				M.GameScreen = M.GamePlay;

			if (counter % 5 == 0) {
				if (Player.pos < 3)
					Player.pos++;
			}

		}

		if (M.GameScreen == M.GameGoingtoStart)
			GameGoingtoStartScreen();
		else if (M.GameScreen == M.GamePlay)
			GameLogic();
		else if (M.GameScreen == M.GameRetry2Start) {
			// During the slide back, the ball is held just above the screen.
			Player.vy = 0;
			Player.y = -mImg_BallJump[0].getHeight();
			Retry2Start();
		}

		g.drawImage(mImg_hill, hillx, hilly, 0);

		g.drawImage(mImg_score[scoreSel], scoreX - mImg_score[0].getWidth() + 4, iconY - 5, 0);

		g.drawImage(mImg_Exit[ExitSel], ExitX - mImg_start[1].getWidth() - mImg_snow[0].getWidth()
				- mImg_snow[1].getWidth(), iconY - 4, 0);

		g.drawImage(mImg_start[playSel], playX + mImg_playpause[0].getWidth() - 4, playY
				+ mImg_snow[0].getHeight(), 0);
		g.drawImage(mImg_signbord[signbordSel], signX, signY, 0);

		g.drawImage(mImg_help[scoreSel], helpX + 3, iconY - mImg_sound[1].getHeight() - 1, 0);
		g.drawImage(mImg_aboutus[0], aboutusX - 3, iconY - mImg_aboutus[1].getHeight() - 1, 0);
		switch (signbordSel) {

		case 1:
			g.drawImage(mImg_signbord[1], signX, signY, 0);
			break;
		}

		if (soundSel == 0)

			g.drawImage(mImg_sound[0], soundX - mImg_life[0].getWidth() - mImg_snow[0].getWidth()
					+ 7, iconY - 5, 0);
		else
			g.drawImage(mImg_sound[2], soundX - mImg_life[0].getWidth() - mImg_snow[0].getWidth()
					+ 7, iconY - 5, 0);

		// Highlight codes: 1 play, 2 about, 3 help, 4 sound, 5 score, 6 exit. The highlighted
		// image is drawn over the normal one.
		switch (selselect) {
		case 1:
			g.drawImage(mImg_start[1], playX + mImg_playpause[0].getWidth() - 4, playY
					+ mImg_snow[0].getHeight(), 0);

			break;
		case 2:
			g.drawImage(mImg_aboutus[1], aboutusX - 3, iconY - mImg_aboutus[1].getHeight() - 1, 0);

			break;
		case 3:
			g.drawImage(mImg_help[1], helpX + 3, iconY - mImg_sound[1].getHeight() - 1, 0);

			break;
		case 4:
			if (soundSel == 0)
				g.drawImage(mImg_sound[1], soundX - mImg_life[0].getWidth()
						- mImg_snow[0].getWidth() + 7, iconY - 5, 0);
			else
				g.drawImage(mImg_sound[3], soundX - mImg_life[0].getWidth()
						- mImg_snow[0].getWidth() + 7, iconY - 5, 0);
			break;
		case 5:
			g.drawImage(mImg_score[1], scoreX - mImg_score[0].getWidth() + 4, iconY - 5, 0);
			break;
		case 6:
			g.drawImage(mImg_Exit[1], ExitX - mImg_start[1].getWidth() - mImg_snow[0].getWidth()
					- mImg_snow[1].getWidth(), iconY - 5, 0);
			break;
		}

		// Clouds are hidden while the scene slides back to the menu.
		for (int i = 0; i < totalcloud && M.GameScreen != M.GameRetry2Start; i++) {
			g.drawImage(mImg_cloud[mCloud[i].gift % 4], mCloud[i].x, mCloud[i].y, 0);

		}
		for (int i = 0; i < totalSweet; i++) {
			// Only platforms above the bottom edge are drawn, and gift<7 skips platforms without
			// an item.
			if (mSweet[i].y < mMaxY) {
				g.drawImage(mImg_strip, mSweet[i].x, mSweet[i].y, 0);
				if (mSweet[i].gift < 7) {
					g.drawImage(mImg_Speed[mSweet[i].gift], mSweet[i].x
							+ (mImg_strip.getWidth() - mImg_Speed[0].getWidth()) / 2, mSweet[i].y
							- mImg_Speed[mSweet[i].gift].getHeight(), 0);
				}
			}
		}
		// The fade sprite shows during the climb and pause. A resting or menu ball shows jump
		// frame 2, and a ball in the air cycles through its jump frames.
		if (M.GameScreen != M.GameGoingtoUp && M.GameScreen != M.GamePause) {
			if (Player.tuch == false && M.GameScreen != M.GameStart
					&& M.GameScreen != M.GameGoingtoStart)
				g.drawImage(mImg_BallJump[Player.pos % 4], Player.x, Player.y, 0);
			else
				g.drawImage(mImg_BallJump[2], Player.x, Player.y, 0);
		}
		else {
			g.drawImage(mImg_Ballfade[Player.pos % 4], Player.x, Player.y - 5, 0);
		}
		// Each blast frame is held while counter is not a multiple of 3, and drawing stops once
		// blastCount reaches 4.
		if (blastCount < 4) {
			if (counter % 3 == 0)
				blastCount++;

			g.drawImage(mImg_blast[blastCount % 4], blastx, blasty, 0);
		}
		// bonus messages
		for (int j = 0; j < msg.length; j++) {
			// A bomb puts 6 in pos, which has no message image, so it shows nothing.
			if (msg[j].pos >= 0 && msg[j].pos < 6)
				g.drawImage(mImg_msg[msg[j].pos], msg[j].x, msg[j].y, 0);
		}

		// High score screen
		if (M.GameScreen == M.GameHightScore) {
			String str = "" + readRecords1();
			int highs = readRecords1();
			System.out.println("__________________" + highs);
			g.drawImage(mImg_bgsky, getWidth() / 2, (getHeight() / 2), Graphics.VCENTER
					| Graphics.HCENTER);
			g.drawImage(mImg_highScore, (mMaxX - mImg_highScore.getWidth()) / 2,
					(mMaxY / 3 + (mMaxY / 2 - mImg_highScore.getHeight())), 0);
			g.drawImage(mImg_Back[BackSel], (mMaxX - mImg_Back[0].getWidth()) / 2, mMaxY
					- mImg_Back[0].getHeight(), 0);
			// Centres the digits from the font strip width W. With mMaxX 240, W 200 and "150",
			// x=(240-20)/2-3*10=80, so the 60 px of digits end at 140.
			Draw_number(g, highs, (mMaxX - mImg_Fontstrip.getWidth() / 10) / 2
					- (str.length() * mImg_Fontstrip.getWidth()) / 20, mMaxY / 3 + (mMaxY / 2 + mImg_Fontstrip
					.getHeight()) / 3);

			switch (backselselect) {
			case 1:
				g.drawImage(mImg_Back[1], (mMaxX - mImg_Back[0].getWidth()) / 2, mMaxY
						- mImg_Back[0].getHeight(), 0);
				break;
			}

		}

		// About us screen......................■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■
		if (M.GameScreen == M.GameAboutus) {

			g.drawImage(mImg_bgsky, 0, 0, 0);
			g.drawImage(mImg_abt, 0, 0, 0);
			g.drawImage(mImg_Back[BackSel], (mMaxX - mImg_Back[0].getWidth()) / 2, mMaxY
					- mImg_Back[0].getHeight(), 0);
			switch (backselselect) {
			case 1:
				g.drawImage(mImg_Back[1], (mMaxX - mImg_Back[0].getWidth()) / 2, mMaxY
						- mImg_Back[0].getHeight(), 0);
				break;
			}
		}
		// Help screen......................■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■

		if (M.GameScreen == M.GameHelp) {
			g.drawImage(mImg_bgsky, 0, 0, 0);
			g.drawImage(mImg_hp, 0, 0, 0);
			g.drawImage(mImg_Back[BackSel], (mMaxX - mImg_Back[0].getWidth()) / 2, mMaxY
					- mImg_Back[0].getHeight(), 0);
			switch (backselselect) {
			case 1:
				g.drawImage(mImg_Back[1], (mMaxX - mImg_Back[0].getWidth()) / 2, mMaxY
						- mImg_Back[0].getHeight(), 0);
				break;
			}
		}
		// Game over screen......................■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■

		if (M.GameScreen == M.GameOver) {
			// WinnerRes runs on every frame of this screen, not once per game.
			String str = score + "";
			WinnerRes(score + "");
			System.out.println("________" + score);
			g.drawImage(mImg_bgsky, getWidth() / 2, (getHeight() / 2), Graphics.VCENTER
					| Graphics.HCENTER);
			g.drawImage(mImg_gameOver, (mMaxX - mImg_highScore.getWidth()) / 2, (mMaxY / 3 + (mMaxY / 2 - mImg_highScore
					.getHeight()) / 2), 0);
			g.drawImage(mImg_Retry[BackSel], (mMaxX - mImg_Retry[0].getWidth()) / 2, mMaxY
					- mImg_Retry[0].getHeight(), 0);
			Draw_number(g, score, (mMaxX - mImg_Fontstrip.getWidth() / 10) / 2
					- (str.length() * mImg_Fontstrip.getWidth()) / 20,
					mMaxY / 3 + (mMaxY / 2 + mImg_Fontstrip.getHeight()) / 3);
			switch (retrysel) {
			case 1:
				g.drawImage(mImg_Retry[1], (mMaxX - mImg_Retry[0].getWidth()) / 2, mMaxY
						- mImg_Retry[0].getHeight(), 0);
				break;
			}

		}
		// Game play screen......................■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■■

		if (M.GameScreen == M.GamePlay) {
			g.drawImage(mImg_DScore, 0, mImg_toppins.getHeight(), 0);
			Draw_number(g, score, (mImg_DScore.getWidth() + 10), mImg_toppins.getHeight());

			// Dead icons are drawn for every life slot. Live icons are then drawn from the
			// leftmost slot rightward, so lives are lost from the right: with M.Life 3 and life 2,
			// only the rightmost slot shows dead.
			for (int i = 0; i < M.Life; i++)
				g.drawImage(mImg_life[0], mMaxX - (i + 1) * (mImg_life[0].getWidth() * 5) / 4,
						mImg_toppins.getHeight(), 0);
			int k = M.Life;
			for (int i = 0; i < life; i++) {
				g.drawImage(mImg_life[1], mMaxX - k * (mImg_life[0].getWidth() * 5) / 4,
						mImg_toppins.getHeight(), 0);
				k--;
			}

			g.drawImage(mImg_playpause[playpause], 0, mMaxY
					- mImg_playpause[playpause].getHeight(), 0);

			// checkpause decides which icon ends up on top: the pause image while running, the
			// play image while paused.
			if (!checkpause) {
				g.drawImage(mImg_playpause[1], 0, mMaxY - mImg_playpause[1].getHeight(), 0);
			}
			else {
				g.drawImage(mImg_playpause[0], 0, mMaxY - mImg_playpause[0].getHeight(), 0);
			}
		}
		g.drawImage(mImg_toppins, hillx, mImg_hill.getHeight() + hilly, 0);
	}

	/**
	 * Ignored outside play, where it also zeroes acx. During play it moves the ball 2 px per unit
	 * of x and clamps it so at least half the ball stays on screen.
	 */
	public void onAccelerationChanged(float x, float y, float z)
	{
		if (M.GameScreen != M.GamePlay) {
			acx = 0;
			return;
		}

		acx = x;
		Player.x -= (int) (x * 2);
		if (Player.x < 0)
			Player.x = 0;
		if (Player.x > mMaxX - (mImg_BallJump[0].getWidth() / 2))
			Player.x = mMaxX - (mImg_BallJump[0].getWidth() / 2);
	}

	public void onShake(float force)
	{
		;
	}

	/**
	 * Each character minus 48 ('0') picks one of ten equal cells in the font strip, so no must not
	 * be negative. A new sub-image is created for every digit on every call.
	 */
	void Draw_number(Graphics g, int no, int x, int y)
	{
		String strs = "" + no;
		for (int i = 0; i < strs.length(); i++) {
			int digitCode = strs.charAt(i);
			Image digitImage = Image.createImage(mImg_Fontstrip, (digitCode - 48)
					* mImg_Fontstrip.getWidth() / 10, 0, mImg_Fontstrip.getWidth() / 10,
					mImg_Fontstrip.getHeight(), 0);
			g.drawImage(digitImage, x + i * digitImage.getWidth(), y, 0);
		}
	}

	/**
	 * Strict comparisons, so a point exactly on the rectangle's edge does not count: with x 10 and
	 * dx 20, only 11 to 29 hit.
	 */
	public boolean check_touch(int x1, int y1, int x, int y, int dx, int dy)
	{
		if (x1 > x && x1 < (x + dx)) {
			if (y1 > y && y1 < (y + dy)) {
				return true;
			}
			else
				return false;
		}
		else {
			return false;
		}
	}

	/**
	 * A press only highlights the touched button; pointerReleased carries out the action.
	 */
	public void pointerPressed(int x, int y)
	{
		if (check_touch(x, y, 0, 0, getWidth(), getHeight()) && gamepausecheck == 1) {
			gamepausecheck = 0;
			checkpause = false;
			repaint();
		}
		switch (M.GameScreen) {
		case M.GameStart:

			if (check_touch(x, y, playX + mImg_playpause[0].getWidth() - 4, playY
					+ mImg_snow[0].getHeight(), mImg_start[playSel].getWidth(),
					mImg_start[playSel].getHeight())) {
				System.out.println("i m in play");
				selselect = 1;
			}

			if (check_touch(x, y, scoreX - mImg_score[0].getWidth() + 4, iconY - 5, mImg_score[0]
					.getWidth(), mImg_score[0].getHeight())) {

				selselect = 5;

			}
			if (check_touch(x, y, ExitX - mImg_start[1].getWidth() - mImg_snow[0].getWidth()
					- mImg_snow[1].getWidth(), iconY - 4, mImg_Exit[0].getWidth(), mImg_Exit[0]
					.getHeight())) {
				selselect = 6;

			}
			if (check_touch(x, y, soundX - mImg_life[0].getWidth() - mImg_snow[0].getWidth() + 7,
					iconY - 5, mImg_sound[0].getWidth(), mImg_sound[0].getHeight())) {
				selselect = 4;
			}

			if (check_touch(x, y, aboutusX - 3, iconY - mImg_aboutus[1].getHeight() - 1,
					mImg_aboutus[0].getWidth(), mImg_aboutus[0].getHeight())) {

				selselect = 2;

			}
			if (check_touch(x, y, helpX + 3, iconY - mImg_sound[1].getHeight() - 1, mImg_help[0]
					.getWidth(), mImg_help[0].getHeight())) {
				selselect = 3;
			}

			break;
		case M.GamePlay:
			// During play, a press on the bottom-left button toggles the pause.
			if (check_touch(x, y, 0, mMaxY - mImg_playpause[1].getHeight(), mImg_playpause[0]
					.getWidth(), mImg_playpause[0].getHeight())) {

				if (checkpause == false)
					checkpause = true;

				else {
					checkpause = false;
					break;
				}
			}
			break;

		case M.GameOver:
			if (check_touch(x, y, (mMaxX - mImg_Retry[0].getWidth()) / 2, mMaxY
					- mImg_Retry[0].getHeight(), mImg_Retry[0].getWidth(), mImg_Retry[0]
					.getHeight())) {
				retrysel = 1;
			}
			break;
		case M.GameHightScore:
			if (check_touch(x, y, (mMaxX - mImg_Back[0].getWidth()) / 2, mMaxY
					- mImg_Back[0].getHeight(), mImg_Back[0].getWidth(), mImg_Back[0].getHeight())) {
				backselselect = 1;

				break;
			}
			else
				backselselect = 0;
			break;
		case M.GameAboutus:
			if (check_touch(x, y, (mMaxX - mImg_Back[0].getWidth()) / 2, mMaxY
					- mImg_Back[0].getHeight(), mImg_Back[0].getWidth(), mImg_Back[0].getHeight())) {
				backselselect = 1;

				break;
			}
			else
				backselselect = 0;
			break;
		case M.GameHelp:
			if (check_touch(x, y, (mMaxX - mImg_Back[0].getWidth()) / 2, mMaxY
					- mImg_Back[0].getHeight(), mImg_Back[0].getWidth(), mImg_Back[0].getHeight())) {
				backselselect = 1;

				break;
			}
			else
				backselselect = 0;
			break;
		}
	}

	/**
	 * A release acts only when it lands on a button. The start menu clears its highlight first,
	 * and the other screens clear their back or retry highlight.
	 */
	public void pointerReleased(int x, int y)
	{
		switch (M.GameScreen) {
		case M.GameStart:
			selselect = 0;
			if (check_touch(x, y, playX + mImg_playpause[0].getWidth() - 4, playY
					+ mImg_snow[0].getHeight(), mImg_start[playSel].getWidth(),
					mImg_start[playSel].getHeight())) {

				selselect = 0;
				signbordSel = 1;

				M.GameScreen = M.GameGoingtoStart;

			}

			if (check_touch(x, y, scoreX - mImg_score[0].getWidth() + 4, iconY - 5, mImg_score[0]
					.getWidth(), mImg_score[0].getHeight())) {

				selselect = 0;

				M.GameScreen = M.GameHightScore;

			}
			if (check_touch(x, y, ExitX - mImg_start[1].getWidth() - mImg_snow[0].getWidth()
					- mImg_snow[1].getWidth(), iconY - 4, mImg_Exit[0].getWidth(), mImg_Exit[0]
					.getHeight())) {
				// Exit fills a configuration table and passes it with the MIDlet to showAtEnd on a
				// new manager, then returns at once.
				selselect = 0;
				configHashTable = new Hashtable();
				configHashTable.put("staticAdOnlyOnFailure", "false");
				configHashTable.put("zoneId", "YOUR_ZONE_ID");
				configHashTable.put("viewMandatory", "true");
				configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
				configHashTable.put("supportedScreens",
						"352x288|300x250|216x162|168x126|120x90");
				configHashTable.put("staticAdPosition", "0");
				configHashTable.put("staticAdTemplate", "staticAd_end.txt");
				configHashTable.put("showAds", "true");
				new VservManager(mid, configHashTable).showAtEnd();
				return;

			}
			if (check_touch(x, y, soundX - mImg_life[0].getWidth() - mImg_snow[0].getWidth() + 7,
					iconY - 5, mImg_sound[0].getWidth(), mImg_sound[0].getHeight())) {
				selselect = 0;
				// Toggles soundSel, which picks the icon, together with sound, which mp3play
				// reads.
				if (soundSel == 0) {

					soundSel = 1;
					sound = 1;
				}
				else {
					soundSel = 0;
					sound = 0;
				}
			}
			if (check_touch(x, y, aboutusX - 3, iconY - mImg_aboutus[1].getHeight() - 1,
					mImg_aboutus[0].getWidth(), mImg_aboutus[0].getHeight())) {

				selselect = 0;

				M.GameScreen = M.GameAboutus;

			}
			if (check_touch(x, y, helpX + 3, iconY - mImg_sound[1].getHeight() - 1, mImg_help[0]
					.getWidth(), mImg_help[0].getHeight())) {
				selselect = 0;

				M.GameScreen = M.GameHelp;

			}
			break;
		case M.GameOver:
			retrysel = 0;
			if (check_touch(x, y, (mMaxX - mImg_Retry[0].getWidth()) / 2, mMaxY
					- mImg_Retry[0].getHeight(), mImg_Retry[0].getWidth(), mImg_Retry[0]
					.getHeight())) {
				retrysel = 0;
				M.GameScreen = M.GameRetry2Start;
			}
			break;
		case M.GameHightScore:
			backselselect = 0;
			if (check_touch(x, y, (mMaxX - mImg_Back[0].getWidth()) / 2, mMaxY
					- mImg_Back[0].getHeight(), mImg_Back[0].getWidth(), mImg_Back[0].getHeight())) {
				backselselect = 0;

				M.GameScreen = M.GameStart;
			}
			break;
		case M.GameAboutus:
			backselselect = 0;
			if (check_touch(x, y, (mMaxX - mImg_Back[0].getWidth()) / 2, mMaxY
					- mImg_Back[0].getHeight(), mImg_Back[0].getWidth(), mImg_Back[0].getHeight())) {
				backselselect = 0;

				M.GameScreen = M.GameStart;
			}
			break;
		case M.GameHelp:
			backselselect = 0;
			if (check_touch(x, y, (mMaxX - mImg_Back[0].getWidth()) / 2, mMaxY
					- mImg_Back[0].getHeight(), mImg_Back[0].getWidth(), mImg_Back[0].getHeight())) {
				backselselect = 0;

				M.GameScreen = M.GameStart;
			}
			break;
		}
	}

	public void keyPressed(int keyCode)
	{

		// getGameAction maps the raw key code to a direction or FIRE.
		int key = getGameAction(keyCode);

		switch (M.GameScreen) {
		case M.GameStart:
			switch (key) {
			// The menu keys move a two-row grid: play above about and help, with sound, score and
			// exit below. LEFT and RIGHT step through 1 to 6 and wrap, so LEFT from 1 goes to 6.
			case Canvas.UP:
				if (selselect == 2 || selselect == 3)
					selselect = 1;

				if (selselect == 4) {
					selselect = 2;
				}
				if (selselect == 5 || selselect == 6)
					selselect = 3;

				break;
			case Canvas.LEFT:
				if (selselect == 1)
					selselect = 6;
				else
					selselect--;
				break;

			case Canvas.RIGHT:
				if (selselect == 6)
					selselect = 1;

				else
					selselect++;

				break;
			case Canvas.DOWN:
				if (selselect == 1)
					selselect = 2;
				else if (selselect == 2)
					selselect = 4;
				else if (selselect == 3)
					selselect = 5;

				break;
			case Canvas.FIRE:
				if (selselect == 1) {
					M.GameScreen = M.GameGoingtoStart;
					selselect = 0;
					signbordSel = 1;
				}

				if (selselect == 2) {

					M.GameScreen = M.GameAboutus;
				}
				if (selselect == 3) {

					M.GameScreen = M.GameHelp;
				}
				if (selselect == 4) {
					if (soundSel == 0) {
						soundSel = 1;
						sound = 1;
					}
					else {
						soundSel = 0;
						sound = 0;
					}
				}
				if (selselect == 5) {

					M.GameScreen = M.GameHightScore;
				}
				if (selselect == 6) {
					configHashTable = new Hashtable();
					configHashTable.put("staticAdOnlyOnFailure", "false");
					configHashTable.put("zoneId", "YOUR_ZONE_ID");
					configHashTable.put("viewMandatory", "true");
					configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
					configHashTable.put("supportedScreens",
							"352x288|300x250|216x162|168x126|120x90");
					configHashTable.put("staticAdPosition", "0");
					configHashTable.put("staticAdTemplate", "staticAd_end.txt");
					configHashTable.put("showAds", "true");
					new VservManager(mid, configHashTable).showAtEnd();
					return;

				}

				break;

			}
			// Key code -7 on the start menu does the same as the exit button.
			if (keyCode == -7) {
				configHashTable = new Hashtable();
				configHashTable.put("staticAdOnlyOnFailure", "false");
				configHashTable.put("zoneId", "YOUR_ZONE_ID");
				configHashTable.put("viewMandatory", "true");
				configHashTable.put("staticAdResource", "Your_Resource_Name.Extention");
				configHashTable.put("supportedScreens",
						"352x288|300x250|216x162|168x126|120x90");
				configHashTable.put("staticAdPosition", "0");
				configHashTable.put("staticAdTemplate", "staticAd_end.txt");
				configHashTable.put("showAds", "true");
				new VservManager(mid, configHashTable).showAtEnd();
				return;

			}
			break;
		case M.GamePlay:
			switch (key) {
			// The keys set a steering direction that stays until another key press or sensor
			// callback changes it.
			case Canvas.LEFT:
				acx = 1;

				break;
			case Canvas.RIGHT:
				acx = -1;

				break;

			}

			// Key code -7 during play starts the slide back to the menu. The game-over screen is
			// skipped, so the score is not stored.
			if (keyCode == -7) {
				M.GameScreen = M.GameRetry2Start;
				selselect = 1;
			}

			// Key code -6 toggles the pause, the same as the on-screen button.
			if (keyCode == -6) {
				if (checkpause == false)
					checkpause = true;

				else {
					checkpause = false;
					break;
				}

			}

			break;
		case M.GameOver:
			switch (key) {

			case Canvas.FIRE:
				M.GameScreen = M.GameRetry2Start;
				selselect = 1;

				break;
			}
			if (keyCode == -7) {
				M.GameScreen = M.GameRetry2Start;
				selselect = 1;
			}

			break;
		case M.GameHightScore:
			switch (key) {
			case Canvas.FIRE:
				M.GameScreen = M.GameStart;
				backselselect = 1;
				selselect = 1;
				break;
			}
			if (keyCode == -7) {
				M.GameScreen = M.GameStart;
				selselect = 1;
			}
			break;
		case M.GameAboutus:
			switch (key) {
			case Canvas.FIRE:
				M.GameScreen = M.GameStart;
				backselselect = 1;
				selselect = 1;
				break;
			}
			if (keyCode == -7) {
				M.GameScreen = M.GameStart;
				selselect = 1;
			}

			break;
		case M.GameHelp:
			switch (key) {
			case Canvas.FIRE:
				M.GameScreen = M.GameStart;
				backselselect = 1;
				selselect = 1;
				break;
			}
			if (keyCode == -7) {
				M.GameScreen = M.GameStart;
				selselect = 1;
			}

			break;
		}

	}

	// collision
	boolean CircRectsOverlap(int RectX, int RectY, int RectDX, int RectDY, int centerX, int centerY,
			int radius)
	{
		// Compares the distance between the centres on each axis with half the box size plus the
		// radius, which treats the circle as a square. A ball near a corner can count as touching:
		// a 10×10 box at 0,0 and radius 5 accept a centre at 15,15.
		if (Math.abs(centerX - (RectX + RectDX / 2)) <= RectDX / 2 + radius
				&& Math.abs(centerY - (RectY + RectDY / 2)) <= RectDY / 2 + radius)
			return true;
		return false;
	}

	// the first opaque pixel of each hill column gives the ball's rolling path
	void getY()
	{
		int[] pix = new int[mImg_hill.getWidth() * mImg_hill.getHeight()];
		// Shifts the path from image rows to screen y, with the ball's top edge resting on the
		// surface: hill row 12 on a 320 px screen, with a 100 px hill and a 20 px ball, gives y
		// 212.
		int hieght = mMaxY - mImg_hill.getHeight() - mImg_BallJump[0].getHeight();
		path = new int[mImg_hill.getWidth()];
		mImg_hill.getRGB(pix, 0, mImg_hill.getWidth(), 0, 0, mImg_hill.getWidth(),
				mImg_hill.getHeight());
		for (int x = 0; x < mImg_hill.getWidth(); x++) {
			for (int y = 0; y < mImg_hill.getHeight(); y++) {
				if (pix[y * mImg_hill.getWidth() + x] < 0) {
					path[x] = y + hieght;
					break;
				}
			}
		}
	}

	/**
	 * Places the menu scenery one and a half screens above its normal positions and starts the
	 * slide back, which Retry2Start then carries out.
	 */
	void reset4Over()
	{
		BallbalY = -(mMaxY * 3) / 2;
		iconY = -(mMaxY * 3) / 2 + mMaxY - mImg_start[1].getHeight();
		hilly = -(mMaxY * 3) / 2 + mMaxY - mImg_hill.getHeight();
		playY = -(mMaxY * 3) / 2 + (mMaxY - mImg_start[0].getHeight()) / 2;
		signY = -(mMaxY * 3) / 2 + mMaxY - mImg_hill.getHeight()
				- mImg_signbord[0].getHeight();
		birdY = -(mMaxY * 3) / 2 + (mImg_ballbalance.getHeight() - (mImg_cloud[2].getWidth()));
		branch1Y = -(mMaxY * 3) / 2 + path[0] - mImg_Branch[0].getHeight();
		branch2Y = -(mMaxY * 3) / 2 + path[path.length - 1] - mImg_Branch[0].getHeight();
		M.GameScreen = M.GameRetry2Start;
	}

	public void run()
	{

		try {
			while (true) {
				// While paused, the loop stops all four players instead of sleeping and
				// repainting. Any exception, a null player included, ends the loop for good.
				if (checkpause != true) {
					Thread.sleep(60);

					repaint();

				}
				else {
					soundplay[0].stop();
					soundplay[1].stop();
					soundplay[2].stop();
					soundplay[3].stop();
				}

			}
		}
		catch (Exception e) {
		}
	}

	/**
	 * With sound 0, the chosen player is realized, prefetched and started. With sound 1, every
	 * player is stopped instead of playing.
	 */
	public void mp3play(int i) throws MediaException
	{

		if (sound == 0) {
			soundplay[i].realize();
			soundplay[i].prefetch();
			soundplay[i].start();
		}
		if (sound == 1) {
			soundplay[0].stop();
			soundplay[1].stop();
			soundplay[2].stop();
			soundplay[3].stop();
		}
	}

	public void dataReceived(SensorConnection sc, Data[] datas, boolean bln)
	{
		// Takes the first sample of the first three channels, so fewer than three channels throw
		// inside the callback.
		sx = datas[0].getDoubleValues()[0];
		sy = datas[1].getDoubleValues()[0];
		sz = datas[2].getDoubleValues()[0];
		// Only the sign of x is used, and exactly 0 counts as -1, which moves the ball right.
		if (sx > 0.0) {
			acx = 1;
		}
		else {
			acx = -1;
		}

	}

}
