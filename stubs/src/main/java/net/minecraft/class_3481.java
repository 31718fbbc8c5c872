// Stand-in for Minecraft 1.20.1's BlockTags (class_3481).
package net.minecraft;

public class class_3481 {
    public static class_6862<class_2248> field_15468; // ?
    public static class_6862<class_2248> field_15471; // ?
    public static class_6862<class_2248> field_15475; // ?
    public static class_6862<class_2248> field_15477; // ?
    public static class_6862<class_2248> field_15479; // ?
    public static class_6862<class_2248> field_15491; // ?
    public static class_6862<class_2248> field_15494; // ?
    public static class_6862<class_2248> field_15499; // ?
    public static class_6862<class_2248> field_15502; // ?
    public static class_6862<class_2248> field_15503; // ?
    public static class_6862<class_2248> field_17619; // ?
    public static class_6862<class_2248> field_25147; // ?
    public static class_6862<class_2248> field_29822; // ?
    public static class_6862<class_2248> field_33715; // ?
}
