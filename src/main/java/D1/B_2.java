package D1;

public class B_2 {
}
