/*
 * Holds a sweet's position, gift value and touched flag, all set together by setSweet.
 */
package LantaZo;

public class Sweet {

    int x;
    int y;
    int gift;
    boolean tuch;

    void setSweet(int _x, int _y, int _gift, boolean _tuch) {

        x = _x;
        y = _y;
        gift = _gift;
        tuch = _tuch;



    }
}
