/*
 * Runs the fletching table's crafting: three input slots for tip, body and fletching parts feed
 * one output slot holding nine arrows built by ModularArrowParts.createArrow. Changes to the input
 * inventory, through its listener or method_7609, call updateResult, which rebuilds or clears the
 * output from the current inputs. Taking from the output calls consumeIngredients first and
 * updateResult after, so the next preview reflects what is left. Handler slot indices are 0 to 2
 * for inputs, 3 for output, 4 to 30 for the 27 main inventory slots and 31 to 39 for the nine
 * others.
 */
package com.calmera.screen;

import com.calmera.item.ModularArrowParts;

import net.minecraft.class_1263;
import net.minecraft.class_1265;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

public class FletchingTableScreenHandler extends class_1703 {

    public static final int TIP_SLOT = 0;
    public static final int BODY_SLOT = 1;
    public static final int FLETCHING_SLOT = 2;
    public static final int OUTPUT_SLOT = 3;

    /**
     * This is the fixed result size, and the output slot reports the same value from its
     * method_7675.
     */
    private static final int OUTPUT_COUNT = 9;

    private final class_1277 inputInventory = new class_1277(3);
    private final class_1277 outputInventory = new class_1277(1);

    public FletchingTableScreenHandler(int syncId, class_1661 playerInventory) {
        super(ModScreenHandlers.FLETCHING_TABLE, syncId);

        // Recomputes the output preview whenever the input inventory notifies this listener.
        this.inputInventory.method_5489(new class_1265() {
            @Override
            public void method_5453(class_1263 sender) {
                updateResult();
            }
        });

        this.method_7621(new class_1735(inputInventory, TIP_SLOT, 44, 17) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return ModularArrowParts.getPartId("tip", stack) != null;
            }

            // An empty tip slot reports 1 and an unknown part reports 0; otherwise the slot
            // reports the part's required amount from ModularArrowParts.
            @Override
            public int method_7675() {
                class_1799 stack = method_7677();
                if (stack.method_7960()) {
                    return 1;
                }

                String partId = ModularArrowParts.getPartId("tip", stack);
                if (partId == null) {
                    return 0;
                }

                return ModularArrowParts.getRequiredAmount("tip", partId);
            }
        });

        this.method_7621(new class_1735(inputInventory, BODY_SLOT, 44, 35) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return ModularArrowParts.getPartId("body", stack) != null;
            }

            // This follows the same scheme as the tip slot, except that an empty slot reports 9.
            @Override
            public int method_7675() {
                class_1799 stack = method_7677();
                if (stack.method_7960()) {
                    return 9;
                }

                String partId = ModularArrowParts.getPartId("body", stack);
                if (partId == null) {
                    return 0;
                }

                return ModularArrowParts.getRequiredAmount("body", partId);
            }
        });

        this.method_7621(new class_1735(inputInventory, FLETCHING_SLOT, 44, 53) {
            @Override
            public boolean method_7680(class_1799 stack) {
                return ModularArrowParts.getPartId("fletching", stack) != null;
            }

            @Override
            public int method_7675() {
                class_1799 stack = method_7677();
                if (stack.method_7960()) {
                    return 9;
                }

                String partId = ModularArrowParts.getPartId("fletching", stack);
                if (partId == null) {
                    return 0;
                }

                return ModularArrowParts.getRequiredAmount("fletching", partId);
            }
        });

        this.method_7621(new class_1735(outputInventory, 0, 116, 35) {
            // The output slot accepts no insertions and can only be taken from while it holds a
            // stack.
            @Override
            public boolean method_7680(class_1799 stack) {
                return false;
            }

            @Override
            public boolean method_7674(class_1657 player) {
                return !method_7677().method_7960();
            }

            @Override
            public int method_7675() {
                return OUTPUT_COUNT;
            }

            // Consumes inputs before super handles the taken stack, then recomputes, so the next
            // preview is built from the remaining parts.
            @Override
            public void method_7667(class_1657 player, class_1799 stack) {
                consumeIngredients();
                super.method_7667(player, stack);
                updateResult();
            }
        });

        this.addPlayerInventory(playerInventory);
        this.updateResult();
    }

    private void addPlayerInventory(class_1661 playerInventory) {
        // Main inventory indices 9 to 35 are placed in three rows of nine; row 2, column 8 is
        // index 35 at (152, 120).
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                this.method_7621(new class_1735(playerInventory, column + row * 9 + 9, 8 + column * 18, 84 + row * 18));
            }
        }

        // Indices 0 to 8 form a separate row at y 142; because they are added after the main rows,
        // they become handler slots 31 to 39.
        for (int column = 0; column < 9; column++) {
            this.method_7621(new class_1735(playerInventory, column, 8 + column * 18, 142));
        }
    }

    /**
     * Checks fletching, then body, then the optional tip, and any unknown part or a count below
     * getRequiredAmount clears the output; for example, a body requiring 2 with only 1 present
     * leaves the output slot empty.
     */
    private void updateResult() {
        class_1799 tip = inputInventory.method_5438(TIP_SLOT);
        class_1799 body = inputInventory.method_5438(BODY_SLOT);
        class_1799 fletching = inputInventory.method_5438(FLETCHING_SLOT);

        String fletchingId = ModularArrowParts.getPartId("fletching", fletching);
        if (fletchingId == null) {
            clearResult();
            return;
        }

        int requiredFletching = ModularArrowParts.getRequiredAmount("fletching", fletchingId);
        if (fletching.method_7947() < requiredFletching) {
            clearResult();
            return;
        }

        String bodyId = ModularArrowParts.getPartId("body", body);
        if (bodyId == null) {
            clearResult();
            return;
        }

        int requiredBody = ModularArrowParts.getRequiredAmount("body", bodyId);
        if (body.method_7947() < requiredBody) {
            clearResult();
            return;
        }

        // An empty tip slot is allowed, and the arrow is then built with the tip id none.
        String tipId = "none";
        if (!tip.method_7960()) {
            tipId = ModularArrowParts.getPartId("tip", tip);
            if (tipId == null) {
                clearResult();
                return;
            }

            int requiredTip = ModularArrowParts.getRequiredAmount("tip", tipId);
            if (tip.method_7947() < requiredTip) {
                clearResult();
                return;
            }
        }

        class_1799 result = ModularArrowParts.createArrow(fletchingId, bodyId, tipId);
        // The count from createArrow is replaced by OUTPUT_COUNT, so one craft gives nine arrows.
        result.method_7939(OUTPUT_COUNT);
        outputInventory.method_5447(0, result);
        outputInventory.method_5431();
        method_7623();
    }

    private void clearResult() {
        outputInventory.method_5447(0, class_1799.field_8037);
        outputInventory.method_5431();
        method_7623();
    }

    /**
     * Removes getConsumedAmount of each recognised part; this amount is looked up separately from
     * the getRequiredAmount value that updateResult checked, and unknown parts and an empty tip
     * are left alone.
     */
    private void consumeIngredients() {
        class_1799 fletching = inputInventory.method_5438(FLETCHING_SLOT);
        String fletchingId = ModularArrowParts.getPartId("fletching", fletching);
        if (fletchingId != null) {
            int amount = ModularArrowParts.getConsumedAmount("fletching", fletchingId);
            fletching.method_7934(amount);
        }

        class_1799 body = inputInventory.method_5438(BODY_SLOT);
        String bodyId = ModularArrowParts.getPartId("body", body);
        if (bodyId != null) {
            int amount = ModularArrowParts.getConsumedAmount("body", bodyId);
            body.method_7934(amount);
        }

        class_1799 tip = inputInventory.method_5438(TIP_SLOT);
        if (!tip.method_7960()) {
            String tipId = ModularArrowParts.getPartId("tip", tip);
            if (tipId != null) {
                int amount = ModularArrowParts.getConsumedAmount("tip", tipId);
                tip.method_7934(amount);
            }
        }

        inputInventory.method_5431();
    }

    /**
     * This adds a second path to updateResult besides the listener, limited to the input inventory
     * so that changes to the output do not trigger a rebuild.
     */
    @Override
    public void method_7609(class_1263 inventory) {
        super.method_7609(inventory);
        if (inventory == inputInventory) {
            updateResult();
        }
    }

    @Override
    public boolean method_7597(class_1657 player) {
        return true;
    }

    /**
     * Moves a clicked slot's stack between the handler and the player inventory and returns a copy
     * of the stack as it was before the move; it returns field_8037 when the slot is empty or
     * method_7616 reports failure.
     */
    @Override
    public class_1799 method_7601(class_1657 player, int slotIndex) {
        class_1735 slot = this.field_7761.get(slotIndex);
        if (slot == null || !slot.method_7681()) {
            return class_1799.field_8037;
        }

        class_1799 originalStack = slot.method_7677();
        class_1799 movedStack = originalStack.method_7972();

        // The output moves to handler slots 4 through the last, and its ingredients are consumed
        // only after that move succeeds, through method_7667.
        if (slotIndex == OUTPUT_SLOT) {
            if (!this.method_7616(originalStack, 4, this.field_7761.size(), true)) {
                return class_1799.field_8037;
            }

            slot.method_7670(originalStack, movedStack);
            if (originalStack.method_7960()) {
                slot.method_48931(class_1799.field_8037);
            } else {
                slot.method_7668();
            }

            slot.method_7667(player, originalStack);
            // Arrows that did not fit are handed to the player instead of being overwritten.
            if (!originalStack.method_7960() && !player.method_37908().method_8608()) {
                player.method_7328(originalStack.method_7972(), false);
            }
            return movedStack;
        }

        // Input slots 0 to 2 send their stack back to the player slots without any crafting.
        if (slotIndex >= 0 && slotIndex <= 2) {
            if (!this.method_7616(originalStack, 4, this.field_7761.size(), true)) {
                return class_1799.field_8037;
            }

            slot.method_7668();
            return movedStack;
        }

        // A stack from the player inventory tries the tip slot, then body, then fletching, and the
        // first slot that takes it wins.
        if (this.method_7616(originalStack, TIP_SLOT, TIP_SLOT + 1, false)) {
            return movedStack;
        }
        if (this.method_7616(originalStack, BODY_SLOT, BODY_SLOT + 1, false)) {
            return movedStack;
        }
        if (this.method_7616(originalStack, FLETCHING_SLOT, FLETCHING_SLOT + 1, false)) {
            return movedStack;
        }

        return class_1799.field_8037;
    }

    /**
     * On the side where method_8608 is false, each non-empty input stack is handed to the player
     * and its slot is emptied; the output stack is not handed back.
     */
    @Override
    public void method_7595(class_1657 player) {
        super.method_7595(player);
        if (!player.method_37908().method_8608()) {
            for (int i = 0; i < 3; i++) {
                class_1799 stack = inputInventory.method_5438(i);
                if (!stack.method_7960()) {
                    player.method_7328(stack, false);
                    inputInventory.method_5447(i, class_1799.field_8037);
                }
            }
        }
    }
}
