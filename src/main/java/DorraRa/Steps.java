/*
 * Holds one platform's position, horizontal speed and type, assigned together by set.
 */
package DorraRa;

public class Steps {

    float x, y, vx;
    int  type;

    void  set (float _x, float _y, float _vx, int _type){
        x = _x;
        y = _y;
        vx = _vx;
        type = _type;
    }


}
