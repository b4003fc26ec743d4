package g1;

public class Y_2 {
}
