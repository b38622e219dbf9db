/*
 * Millisecond stopwatch with a formatter. resetTime starts from now. elapsedSeconds stores the
 * elapsed milliseconds and returns whole seconds. restartTime resumes by moving the start back by
 * the last stored elapsed time, so elapsedSeconds must run before a pause for the resume to be
 * accurate.
 */
package LantaZo;

public class TimerPuzzle {

  private long time;
  private long elapsed1;

  public void resetTime() {
    time = System.currentTimeMillis();
   
  }

  public void restartTime() {
    time = System.currentTimeMillis() - elapsed1;
  }

  public int elapsedSeconds() {
    elapsed1 = System.currentTimeMillis() - time;
    return (int) (elapsed1 / 1000L);
    
  }

  /**
   * The argument is split as seconds into hours, minutes and leftover seconds; for example, 125
   * gives m=2 and ms=5, which returns "02m05".
   */
  public static String toTime(int ms) {
    String mtime = null; 
    StringBuffer time = new StringBuffer();
    int h = ms / 3600;
    // Hours are appended with no separator, so 3725 returns "102m05".
    if (h > 0) {
      time.append(h);
      ms -= h * 3600;
    }
    int m = ms / 60;
  
    if (m > 0) {
      ms -= m * 60;
    }
  
    if (m> 0) {
      if (m < 10) {
    	  if (ms < 10) {
    	mtime=  time.append("0").append(m).append("m").append("0").append(ms).toString();
    	 }
    	 else {
    		 mtime=  time.append("0").append(m).append("m").append(ms).toString();
    	 }
        
     }
      else {
    	  if (ms <10 ){
    		  mtime=  time.append(m).append("m").append("0").append(ms).toString();
    	  }
    	  else{
    		  mtime=  time.append(m).append("m").append(ms).toString();
    	  }
      }
        
    }
    else {
    	// Under a minute, the result starts with "00m"; for example, 7 returns "00m07".
    	if (ms < 10){
    		mtime=  time.append("0").append("0").append("m").append("0").append(ms).toString();
    	}
    	else{
    		mtime=  time.append("0").append("0").append("m").append(ms).toString();
    	}
      
    }
    
    return mtime;
    
  }
      
  }
