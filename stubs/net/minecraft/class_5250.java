// Stand-in for Minecraft's MutableText (class_5250).
package net.minecraft;

public final class class_5250 implements class_2561 {
    private final StringBuilder text;

    class_5250(String string) {
        text = new StringBuilder(string);
    }

    /**
     * Copies the sibling's text at this moment, where Minecraft keeps the sibling itself.
     */
    public class_5250 method_10852(class_2561 sibling) {
        text.append(sibling.getString());
        return this;
    }

    @Override
    public String getString() {
        return text.toString();
    }
}
