package g1;

public class n_2 {
}
