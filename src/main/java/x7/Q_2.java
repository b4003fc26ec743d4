package x7;

public class Q_2 {
}
