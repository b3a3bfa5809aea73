/*
 * PushBack with a positive speed, so the push goes forward: 1.2 at amplifier 0, 2.4 at amplifier
 * 1.
 */
package GarlaTo.CustomEffect;

/**
 * Pushes the player fast the way it looks.
 */
public class PushForwardFast extends PushBack {
    public static final PushForwardFast instance = new PushForwardFast();

    private PushForwardFast() {
    }

    @Override
    protected double getSpeed(int amplifier) {
        return 1.2D * (amplifier + 1);
    }
}
