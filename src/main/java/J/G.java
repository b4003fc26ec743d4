package J;

public class G {
}
