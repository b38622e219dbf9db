/*
 * Holds a ninja's position, velocity, pos and touched flag; setNinja assigns x, y, pos and tuch,
 * leaving vx and vy unchanged.
 */
package LantaZo;

public class Ninja {

    int x;
    int y;
    int vy = 1;
    int vx = 0;
    int pos;
    boolean tuch = false;

    void setNinja(int _x, int _y, int vy, int _pos, boolean _tuch) {

        x = _x;
        y = _y;
        pos = _pos;
        tuch = _tuch;
    }
}
