/*
 * Stopwatch over System.currentTimeMillis. start stamps the start time and marks the timer
 * running, and stop stamps the stop time. While running, the getters measure up to now; otherwise
 * they measure up to the stop stamp. toTime formats a count of seconds as text.
 */
package DorraRa;

public class Timerskip {

    private long startTime = 0;
    private long stopTime = 0;
    public boolean running = false;
    long elapsed;
    long savetime;

    //Calling this method starts the timer
    public void start() {this.startTime = System.currentTimeMillis();this.running = true;}

    //Calling this method stop timer
    public void stop() {this.stopTime = System.currentTimeMillis();this.running = false;
    }

    public void resetTime() {startTime= System.currentTimeMillis();}

    //elapsed time in milliseconds
    public long getElapsedTime() {
        // Before any start or stop both stamps are 0, so this returns 0.
        if (running) { elapsed = (System.currentTimeMillis() - startTime);
        } else {elapsed = (stopTime - startTime);  }
        return elapsed;
    }

    //elapsed time in seconds
    public long getElapsedTimeSecs() {
        if (running) {elapsed = ((System.currentTimeMillis() - startTime) / 1000);
        } else { elapsed = ((stopTime - startTime) / 1000);  }
        return elapsed;
    }

     /**
      * Formats optional hours, then two-digit minutes with m, then two-digit seconds. For example,
      * 3725 gives 1h with 125 left, m=2 and s=5, so "1h02m05"; 45 gives "00m45".
      */
     public static String toTime(int s) {String mtime=null;StringBuffer time=new StringBuffer();int h=s/3600;
     if(h>0){time.append(h).append("h");s=s-h*3600;} int m=s/60;if(m>0){s=s-m*60;}
     if(m>0){if(m<10){if(s<10){mtime=time.append("0").append(m).append("m").append("0").append(s).toString();
     }else{mtime=time.append("0").append(m).append("m").append(s).toString();}}else{if(s<10){mtime=time.append(m).append("m").append("0").append(s).toString();}else{mtime=time.append(m).append("m").append(s).toString();}}
     }else{if(s<10){mtime=time.append("0").append("0").append("m").append("0").append(s).toString();}else{mtime=time.append("0").append("0").append("m").append(s).toString();}
     }return mtime;}
  
}
