/*
 * Holds the egg's position, vertical speed, scroll offset, resting platform index and gift; set
 * resets the flight state.
 */
package DorraRa;

public class eggplayer {

    float Dcr;
    float x, y, vy;
    int pos;
    int gift;
    boolean onAir = false;

    void  set (int _pos, float _x, float _y){
        pos = _pos;
        onAir=false;
        gift = 0;
        vy = 0;
        x = _x;
        y = _y;
    }


}
