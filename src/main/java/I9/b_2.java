package I9;

public class b_2 {
}
