// Stand-in for Minecraft 1.20.1's Perspective (class_5498).
package net.minecraft;

public enum class_5498 {
    field_26664, // FIRST_PERSON
    field_26665, // THIRD_PERSON_BACK
    field_26666; // THIRD_PERSON_FRONT

    public boolean method_31034() { return this == field_26664; } // isFirstPerson

    public boolean method_31035() { return this == field_26666; } // isFrontView

    public class_5498 method_31036() { return values()[(this.ordinal() + 1) % values().length]; } // next
}
