package f2;

/**
 * Stand-in for the ad SDK's initialisation listener: a() runs once start-up is done.
 */
public interface b_2 {
    void a();
}
