package j1;

public class t_2 {
    public static int a;
}
