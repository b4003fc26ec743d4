package J;

public interface H_2 {
}
