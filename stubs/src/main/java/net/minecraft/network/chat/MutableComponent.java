// Minecraft stand-in.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

public class MutableComponent implements Component {
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();

    /** A null key makes a literal: the one argument is the text. */
    MutableComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    public MutableComponent m_130946_(String text) {
        return m_7220_(Component.m_237113_(text));
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder();
        if (key == null) {
            text.append(args[0]);
        } else {
            Object[] shown = args.clone();
            for (int i = 0; i < shown.length; i++) {
                if (shown[i] instanceof Component component) {
                    shown[i] = component.getString();
                }
            }
            // String.format throws on a pattern it cannot fill, where Minecraft shows the raw
            // translation instead.
            text.append(String.format(LANGUAGE.getOrDefault(key, key), shown));
        }
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }
}
