package I9;

public class l_2 {
}
