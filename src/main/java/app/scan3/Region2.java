package app.scan3;

/**
 * A detected line, circle or closed region in bitmap pixels; type tells which (1 line, 4/5 closed
 * region, 6 circle, 7 element placed below).
 */
public class Region2 {
    public double x;
    public double y;
    public double width;
    public double height;
    public int type;

    public Region2() {
    }

    public Region2(double x, double y, double width, double height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
