/*
 * Holds one snowflake's position, velocity and image index, all five set together by set.
 */
package LantaZo;

public class Snow {

    float x;
    float y;
    float vx;
    float vy;
    int imgNo;

    void set(float _x, float _y, float _vx, float _vy, int _imgNo) {

        x = _x;
        y = _y;
        vx = _vx;
        vy = _vy;
        imgNo = _imgNo;
    }
}
