package J;

public class U_2 {
    public final Cell a = new Cell();

    public static class Cell {
        public Object b;
    }
}
