/*
 * PushBack with a stronger backward speed: -1.2 at amplifier 0, -2.4 at amplifier 1.
 */
package GarlaTo.CustomEffect;

/**
 * Pushes the player away from where it looks, faster than push_back.
 */
public class PushBackFast extends PushBack {
    public static final PushBackFast instance = new PushBackFast();

    private PushBackFast() {
    }

    @Override
    protected double getSpeed(int amplifier) {
        return -1.2D * (amplifier + 1);
    }
}
