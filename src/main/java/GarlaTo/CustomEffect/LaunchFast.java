/*
 * Launch with a higher vertical speed from getSpeed: 2.0 at amplifier 0, 2.5 at amplifier 1.
 */
package GarlaTo.CustomEffect;

/**
 * Throws the player up faster than launch.
 */
public class LaunchFast extends Launch {
    public static final LaunchFast instance = new LaunchFast();

    private LaunchFast() {
    }

    @Override
    protected double getSpeed(int amplifier) {
        return 2.0D + 0.5D * amplifier;
    }
}
