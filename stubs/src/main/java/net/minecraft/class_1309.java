// Stand-in for Minecraft 1.20.1's LivingEntity (class_1309).
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

/**
 * Holds a living entity's health, attributes, effects, equipment, item use, damage and movement in
 * plain fields and maps, and on the client its tick stops after the parent tick. Many of the
 * game's rules are reduced or left out, as noted where it matters.
 */
public abstract class class_1309 extends class_1297 {
    public final class_8080 field_42108 = new class_8080(); // limbAnimator
    public float field_6241; // headYaw
    public float field_6259; // prevHeadYaw
    public boolean field_6252; // handSwinging
    public int field_6279; // handSwingTicks
    public class_1268 field_6266; // preferredHand
    public float field_6283; // bodyYaw
    public float field_6220; // prevBodyYaw
    public int field_6235; // hurtTime
    public int field_6254; // maxHurtTime
    public int field_6213; // deathTime
    public float field_6212; // sidewaysSpeed
    public float field_6227; // upwardSpeed
    public float field_6250; // forwardSpeed
    protected boolean field_6282; // jumping
    protected boolean field_6272; // dead
    protected float field_6253; // lastDamageTaken
    protected class_1657 field_6258; // attackingPlayer
    protected int field_6238; // playerHitTimer

    private final Map<class_1320, class_1324> attributes;
    private final class_5131 attributeContainer;
    private final Map<class_1291, class_1293> activeStatusEffects = new HashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    private final Map<class_1304, class_1799> lastEquipment = new EnumMap<>(class_1304.class);
    private float health;
    private float movementSpeed;
    private class_1309 attacker;
    private int lastAttackedTime;
    private class_1309 attacking;
    private int lastAttackTime;
    private int jumpingCooldown;
    private class_1799 activeItemStack = class_1799.field_8037;
    private int itemUseTimeLeft;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 defaults = FabricDefaultAttributeRegistry.get(type);
        this.attributes = defaults != null ? defaults.createInstances() : new HashMap<>();
        this.attributeContainer = new class_5131(this.attributes);
        this.health = this.method_6063();
        this.method_49477(0.6F);
        this.method_36456((float) (Math.random() * 360.0));
        this.field_6241 = this.method_36454();
        this.field_6283 = this.method_36454();
    }

    /**
     * Empty in this stub, whereas the game registers tracked data here, health among it; this stub
     * keeps health in a plain field instead.
     */
    @Override
    protected void method_5693() { } // initDataTracker

    // ---- attributes ------------------------------------------------------------------------------------------

    public class_1324 method_5996(class_1320 attribute) { return attributes.get(attribute); } // getAttributeInstance

    public class_5131 method_6127() { return attributeContainer; } // getAttributes

    public double method_26825(class_1320 attribute) { // getAttributeValue
        class_1324 instance = attributes.get(attribute);
        if (instance == null) throw new IllegalArgumentException("Can't find attribute " + attribute + " on " + this.method_5864());
        return instance.method_6194();
    }

    private double attributeOr(class_1320 attribute, double fallback) {
        class_1324 instance = attributes.get(attribute);
        return instance == null ? fallback : instance.method_6194();
    }

    public int method_6096() { return (int) Math.floor(attributeOr(class_5134.field_23724, 0.0)); } // getArmor

    // ---- health ----------------------------------------------------------------------------------------------

    public float method_6032() { return health; } // getHealth

    public void method_6033(float health) { this.health = Math.max(0.0F, Math.min(health, this.method_6063())); } // setHealth

    /**
     * Falls back to 20 when the attribute is missing, whereas the game reads the attribute and
     * throws without it.
     */
    public float method_6063() { return (float) attributeOr(class_5134.field_23716, 20.0); } // getMaxHealth

    public void method_6025(float amount) { // heal
        float h = this.method_6032();
        if (h > 0.0F) this.method_6033(h + amount);
    }

    public boolean method_29504() { return this.method_6032() <= 0.0F; } // isDead

    @Override
    public boolean method_5805() { return !this.method_31481() && this.method_6032() > 0.0F; } // isAlive

    public boolean method_33190() { return true; } // canTakeDamage

    @Override
    public boolean method_5863() { return !this.method_31481(); } // canHit

    @Override
    public boolean method_5810() { return this.method_5805() && !this.method_7325() && !this.method_6101(); } // isPushable

    /**
     * Always false in this stub, whereas the game checks for a climbable block at the entity's
     * position.
     */
    public boolean method_6101() { return false; } // isClimbing

    /**
     * Always false here, whereas the game lets undead mobs breathe in water.
     */
    public boolean method_6094() { return false; } // canBreatheInWater

    public boolean method_26319(class_3610 state) { return false; } // canWalkOnFluid

    // ---- damage and death ------------------------------------------------------------------------------------

    /** Creative players and the dead are out of reach of everything but the void. */
    public boolean method_5679(class_1282 source) { // isInvulnerableTo
        // Unlike the game, this ignores the entity's removed state and its own invulnerable flag.
        return this instanceof class_1657 p && p.method_31549().field_7477 && !"outOfWorld".equals(source.method_5525());
    }

    /**
     * Applies a hit: refused while dead, by ALLOW_DAMAGE listeners, or by a raised shield in front; during the
     * invulnerability ticks only the part above the last hit goes through. Remembers the attacker, knocks back,
     * and dies when the health reaches 0.
     */
    @Override
    public boolean method_5643(class_1282 source, float amount) { // damage
        // The stub leaves out parts of the game's damage handling, such as fire resistance against
        // fire damage and waking a sleeping entity.
        if (this.method_5679(source)) return false;
        if (this.method_37908().field_9236) return false;
        if (this.method_29504()) return false;
        if (!ServerLivingEntityEvents.ALLOW_DAMAGE.invoker().allowDamage(this, source, amount)) return false;
        boolean blocked = false;
        if (amount > 0.0F && this.blockedByShield(source)) {
            amount = 0.0F;
            blocked = true;
        }
        this.field_42108.method_48568(1.5F, 1.0F);
        boolean fresh = true;
        if (this.field_6008 > 10) {
            if (amount <= this.field_6253) return false;
            this.method_6074(source, amount - this.field_6253);
            this.field_6253 = amount;
            fresh = false;
        } else {
            this.field_6253 = amount;
            this.field_6008 = 20;
            this.method_6074(source, amount);
            this.field_6254 = 10;
            this.field_6235 = this.field_6254;
        }
        class_1297 attackerEntity = source.method_5529();
        if (attackerEntity instanceof class_1309 living) this.method_6015(living);
        if (attackerEntity instanceof class_1657 player) {
            this.field_6238 = 100;
            this.field_6258 = player;
        }
        if (fresh && !blocked) {
            class_243 from = source.method_5510();
            if (from != null) {
                double dx = from.field_1352 - this.method_23317();
                double dz = from.field_1350 - this.method_23321();
                while (dx * dx + dz * dz < 1.0E-4) {
                    dx = (Math.random() - Math.random()) * 0.01;
                    dz = (Math.random() - Math.random()) * 0.01;
                }
                this.method_6005(0.4, dx, dz);
            }
        }
        if (this.method_29504()) {
            class_3414 sound = this.method_6002();
            if (sound != null) this.method_5783(sound, this.method_6107(), 1.0F);
            this.method_6078(source);
        } else if (fresh) {
            class_3414 sound = this.method_6011(source);
            if (sound != null) this.method_5783(sound, this.method_6107(), 1.0F);
        }
        return !blocked || amount > 0.0F;
    }

    /** Whether a raised shield faces the point the damage comes from. */
    protected boolean blockedByShield(class_1282 source) {
        // The game lets damage tagged to bypass shields, and piercing arrows, through before this
        // check; the stub does not.
        if (!this.method_6039()) return false;
        class_243 from = source.method_5510();
        if (from == null) return false;
        class_243 look = this.method_5828(1.0F);
        class_243 fromSource = this.method_19538().method_1020(from).method_1029();
        fromSource = new class_243(fromSource.field_1352, 0.0, fromSource.field_1350);
        return fromSource.method_1026(look) < 0.0;
    }

    /** Takes the damage off the health after armor. */
    protected void method_6074(class_1282 source, float amount) { // applyDamage
        if (amount <= 0.0F) return;
        // Only armor reduces damage here. The game also applies the Resistance effect, protection
        // enchantments and absorption, records the hit in the damage tracker and wears down the
        // armor.
        amount = this.method_6132(source, amount);
        if (amount != 0.0F) this.method_6033(this.method_6032() - amount);
    }

    protected float method_6132(class_1282 source, float amount) { // applyArmorToDamage
        if (source.bypassesArmor()) return amount;
        float armor = this.method_6096();
        float toughness = (float) attributeOr(class_5134.field_23725, 0.0);
        float f = 2.0F + toughness / 4.0F;
        float g = Math.max(armor * 0.2F, Math.min(armor - amount / f, 20.0F));
        return amount * (1.0F - g / 25.0F);
    }

    /** Pushes the entity away from (x, z) (the direction towards the damage) with the given strength. */
    public void method_6005(double strength, double x, double z) { // takeKnockback
        strength *= 1.0 - attributeOr(class_5134.field_23718, 0.0);
        if (strength <= 0.0) return;
        this.field_6007 = true;
        class_243 v = this.method_18798();
        double len = Math.sqrt(x * x + z * z);
        class_243 push = new class_243(x / len * strength, 0.0, z / len * strength);
        this.method_18800(v.field_1352 / 2.0 - push.field_1352, this.method_24828() ? Math.min(0.4, v.field_1351 / 2.0 + strength) : v.field_1351,
                v.field_1350 / 2.0 - push.field_1350);
    }

    @Override
    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) { // handleFallDamage
        boolean passengers = super.method_5747(fallDistance, damageMultiplier, damageSource);
        // Safe fall is fixed at 3 blocks here, whereas the game also subtracts the Jump Boost
        // level plus one and plays fall sounds.
        int damage = (int) Math.ceil((fallDistance - 3.0F) * damageMultiplier);
        if (damage > 0) {
            this.method_5643(damageSource, damage);
            return true;
        }
        return passengers;
    }

    @Override
    protected void method_5825() { // tickInVoid
        this.method_5643(this.method_48923().outOfWorld(), 4.0F);
    }

    /** Death: marks the entity dead, drops its loot and equipment, and tells the world (status 3). */
    public void method_6078(class_1282 source) { // onDeath
        if (this.method_31481() || this.field_6272) return;
        this.field_6272 = true;
        if (!this.method_37908().field_9236) {
            // Unlike the game, the stub drops no experience, passes a looting level of 0 and fires
            // no Fabric death events.
            boolean causedByPlayer = this.field_6238 > 0;
            this.method_16080(source, causedByPlayer);
            this.method_6099(source, 0, causedByPlayer);
            this.method_37908().method_8421(this, (byte) 3);
        }
    }

    /** Drops the type's loot table through the server's loot manager. */
    protected void method_16080(class_1282 source, boolean causedByPlayer) { // dropLoot
        if (!(this.method_37908() instanceof class_3218 world)) return;
        class_2960 id = this.method_5989();
        if (id == null || world.method_8503() == null) return;
        class_52 table = world.method_8503().method_3857().getLootTable(id);
        if (table == null) return;
        class_8567.class_8568 params = new class_8567.class_8568(world)
                .method_51874(class_181.field_1226, this)
                .method_51874(class_181.field_24424, this.method_19538())
                .method_51874(class_181.field_1231, source)
                .method_51877(class_181.field_1230, source.method_5529())
                .method_51877(class_181.field_1227, source.method_5526());
        if (causedByPlayer && this.field_6258 != null) {
            params = params.method_51874(class_181.field_1233, this.field_6258).method_51871(this.field_6258.method_7292());
        }
        table.method_51880(params.method_51875(class_173.field_1173), this.method_51851(), this::method_5775);
    }

    /** Drops what the entity holds and wears; the stand-in drops all of it. */
    protected void method_6099(class_1282 source, int lootingMultiplier, boolean allowDrops) { // dropEquipment
        // In the game this method drops nothing for a plain LivingEntity, and MobEntity drops each
        // slot only by its drop chance.
        for (class_1304 slot : class_1304.values()) {
            class_1799 stack = this.method_6118(slot);
            if (!stack.method_7960()) {
                this.method_5775(stack);
                this.method_5673(slot, class_1799.field_8037);
            }
        }
    }

    public class_2960 method_5989() { // getLootTable
        Object id = class_7923.field_41177.method_10221(this.method_5864());
        if (id == null) return null;
        String s = id.toString();
        int colon = s.indexOf(':');
        return new class_2960(colon < 0 ? "minecraft" : s.substring(0, colon), "entities/" + s.substring(colon + 1));
    }

    public long method_51851() { return 0L; } // getLootTableSeed

    public int method_6110() { return 0; } // getXpToDrop

    /**
     * Null here and for the death sound below, whereas the game gives generic hurt and death
     * sounds.
     */
    protected class_3414 method_6011(class_1282 source) { return null; } // getHurtSound

    protected class_3414 method_6002() { return null; } // getDeathSound

    protected float method_6107() { return 1.0F; } // getSoundVolume

    /** After death the body stays 20 ticks, then the entity is removed as killed. */
    protected void method_6108() { // updatePostDeath
        ++this.field_6213;
        if (this.field_6213 >= 20 && !this.method_37908().field_9236 && !this.method_31481()) {
            // The game sends entity status 60 for the death particles before removing the entity;
            // the stub does not.
            this.method_31745(class_1297.class_5529.field_26998);
        }
    }

    // ---- attacker / attacking memory -------------------------------------------------------------------------

    public class_1309 method_6065() { return attacker; } // getAttacker

    public void method_6015(class_1309 attacker) { // setAttacker
        this.attacker = attacker;
        this.lastAttackedTime = this.field_6012;
    }

    public class_1309 method_6052() { return attacking; } // getAttacking

    /** Remembers the entity this one last attacked. */
    public void method_6114(class_1297 target) { // onAttacking
        this.attacking = target instanceof class_1309 living ? living : null;
        this.lastAttackTime = this.field_6012;
    }

    public boolean method_18395(class_1309 target) { // canTarget
        // The game decides differently: no player may be targeted on Peaceful, and otherwise the
        // target's canTakeDamage decides.
        return !(target instanceof class_1657 p && (p.method_31549().field_7477 || p.method_7325())) && target.method_5805();
    }

    /** A melee hit with the attack damage attribute; knocks the target back by the attack knockback. */
    public boolean method_6121(class_1297 target) { // tryAttack
        // In the game LivingEntity only records the target and returns false; this stub hits like
        // a mob, without enchantment bonuses or fire aspect.
        float damage = (float) attributeOr(class_5134.field_23721, 1.0);
        float knockback = (float) attributeOr(class_5134.field_23722, 0.0);
        boolean hit = target.method_5643(this.method_48923().method_48812(this), damage);
        if (hit) {
            if (knockback > 0.0F && target instanceof class_1309 living) {
                double rad = Math.toRadians(this.method_36454());
                living.method_6005(knockback * 0.5F, Math.sin(rad), -Math.cos(rad));
                this.method_18799(this.method_18798().method_18805(0.6, 1.0, 0.6));
            }
            this.method_6114(target);
        }
        return hit;
    }

    /** Line of sight: no solid block between the eyes of the two entities (within 128 blocks). */
    public boolean method_6057(class_1297 entity) { // canSee
        if (entity.method_37908() != this.method_37908()) return false;
        class_243 from = this.method_33571();
        class_243 to = entity.method_33571();
        if (to.method_1022(from) > 128.0) return false;
        class_3965 hit = this.method_37908().method_17742(new class_3959(from, to, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this));
        return hit.method_17783() == class_239.class_240.field_1333;
    }

    // ---- status effects --------------------------------------------------------------------------------------

    public boolean method_6049(class_1293 effect) { return true; } // canHaveStatusEffect

    public boolean method_6092(class_1293 effect) { return this.method_37222(effect, null); } // addStatusEffect

    /** Adds the effect or upgrades the one already there; false if refused or nothing changed. */
    public boolean method_37222(class_1293 effect, class_1297 source) { // addStatusEffect
        if (!this.method_6049(effect)) return false;
        class_1293 existing = activeStatusEffects.get(effect.method_5579());
        if (existing == null) {
            class_1293 copy = new class_1293(effect);
            activeStatusEffects.put(effect.method_5579(), copy);
            effect.method_5579().onApplied(this, copy.method_5578());
            return true;
        }
        int oldAmplifier = existing.method_5578();
        if (existing.method_5590(effect)) {
            if (existing.method_5578() != oldAmplifier) {
                existing.method_5579().onRemoved(this);
                existing.method_5579().onApplied(this, existing.method_5578());
            }
            return true;
        }
        return false;
    }

    public java.util.Collection<class_1293> getStatusEffects() { return activeStatusEffects.values(); }

    public boolean method_6059(class_1291 effect) { return activeStatusEffects.containsKey(effect); } // hasStatusEffect

    protected void method_6050() { // tickStatusEffects
        if (this.method_37908().field_9236) return;
        Iterator<Map.Entry<class_1291, class_1293>> it = new ArrayList<>(activeStatusEffects.entrySet()).iterator();
        while (it.hasNext()) {
            Map.Entry<class_1291, class_1293> e = it.next();
            if (!e.getValue().method_5585(this, () -> { })) {
                if (activeStatusEffects.remove(e.getKey(), e.getValue())) e.getKey().onRemoved(this);
            }
        }
    }

    // ---- equipment and hands ---------------------------------------------------------------------------------

    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); } // getEquippedStack

    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); } // equipStack

    public class_1799 method_5998(class_1268 hand) { // getStackInHand
        return this.method_6118(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }

    public void method_6122(class_1268 hand, class_1799 stack) { // setStackInHand
        this.method_5673(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171, stack);
    }

    public class_1799 method_6047() { return this.method_6118(class_1304.field_6173); } // getMainHandStack

    public class_1799 method_6079() { return this.method_6118(class_1304.field_6171); } // getOffHandStack

    public class_1306 method_6068() { return class_1306.field_6183; } // getMainArm

    @Override
    public Iterable<class_1799> method_5661() { // getArmorItems
        List<class_1799> armor = new ArrayList<>();
        for (class_1304 slot : class_1304.values()) if (!slot.isHandSlot()) armor.add(this.method_6118(slot));
        return armor;
    }

    /** Keeps the attribute modifiers of held and worn items on the entity while they stay equipped. */
    private void syncEquipmentModifiers() {
        for (class_1304 slot : class_1304.values()) {
            class_1799 now = this.method_6118(slot);
            class_1799 before = lastEquipment.getOrDefault(slot, class_1799.field_8037);
            if (now == before) continue;
            if (!before.method_7960()) {
                for (Map.Entry<class_1320, class_1322> e : before.method_7909().method_7844(slot).entries()) {
                    class_1324 instance = attributes.get(e.getKey());
                    if (instance != null) instance.method_6202(e.getValue());
                }
            }
            if (!now.method_7960()) {
                for (Map.Entry<class_1320, class_1322> e : now.method_7909().method_7844(slot).entries()) {
                    class_1324 instance = attributes.get(e.getKey());
                    if (instance != null && !instance.method_6196(e.getValue())) instance.method_26835(e.getValue());
                }
            }
            lastEquipment.put(slot, now);
        }
    }

    /**
     * Sends 47 for every slot, whereas the game sends a different status for each slot.
     */
    public void method_20235(class_1304 slot) { this.method_37908().method_8421(this, (byte) 47); } // sendEquipmentBreakStatus

    public void method_20236(class_1268 hand) { // sendToolBreakStatus
        this.method_20235(hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171);
    }

    public void method_6104(class_1268 hand) { // swingHand
        if (!this.field_6252 || this.field_6279 < 0) {
            this.field_6279 = -1;
            this.field_6252 = true;
            this.field_6266 = hand;
        }
    }

    // ---- item use --------------------------------------------------------------------------------------------

    public boolean method_6115() { return !activeItemStack.method_7960() && itemUseTimeLeft > 0; } // isUsingItem

    /**
     * The active hand here is the same field that swingHand sets, so a swing can change it; the
     * game keeps the active hand in tracked flags.
     */
    public class_1268 method_6058() { return field_6266 == null ? class_1268.field_5808 : field_6266; } // getActiveHand

    public class_1799 method_6030() { return activeItemStack; } // getActiveItem

    public int method_6014() { return itemUseTimeLeft; } // getItemUseTimeLeft

    public int method_6048() { return this.method_6115() ? activeItemStack.method_7909().method_7881(activeItemStack) - itemUseTimeLeft : 0; } // getItemUseTime

    /** Starts using the stack in the hand for its item's use time. */
    public void method_6019(class_1268 hand) { // setCurrentHand
        class_1799 stack = this.method_5998(hand);
        if (stack.method_7960() || this.method_6115()) return;
        this.activeItemStack = stack;
        this.itemUseTimeLeft = stack.method_7909().method_7881(stack);
        this.field_6266 = hand;
    }

    public void method_6021() { // clearActiveItem
        this.activeItemStack = class_1799.field_8037;
        this.itemUseTimeLeft = 0;
    }

    public void method_6075() { // stopUsingItem
        if (!activeItemStack.method_7960()) {
            activeItemStack.method_7909().method_7840(activeItemStack, this.method_37908(), this, itemUseTimeLeft);
        }
        this.method_6021();
    }

    public boolean method_6039() { // isBlocking
        if (!this.method_6115()) return false;
        class_1792 item = activeItemStack.method_7909();
        return item.method_7853(activeItemStack) == class_1839.field_8949 && item.method_7881(activeItemStack) - itemUseTimeLeft >= 5;
    }

    private void tickActiveItemStack() {
        if (!this.method_6115()) return;
        // Compares the stack object itself, whereas the game only needs the same item and then
        // takes the stack now in hand.
        if (this.method_5998(this.method_6058()) != activeItemStack) {
            this.method_6021();
            return;
        }
        activeItemStack.method_7909().method_7852(this.method_37908(), this, activeItemStack, itemUseTimeLeft);
        if (--itemUseTimeLeft == 0 && !this.method_37908().field_9236) {
            class_1799 result = activeItemStack.method_7909().method_7861(activeItemStack, this.method_37908(), this);
            class_1268 hand = this.method_6058();
            class_1799 used = activeItemStack;
            this.method_6021();
            if (result != used) this.method_6122(hand, result); // the same stack, maybe used up, stays put
        }
    }

    // ---- movement --------------------------------------------------------------------------------------------

    public float method_6029() { return movementSpeed; } // getMovementSpeed

    public void method_6125(float movementSpeed) { this.movementSpeed = movementSpeed; } // setMovementSpeed

    public void method_6100(boolean jumping) { this.field_6282 = jumping; } // setJumping

    /**
     * Fixed here, whereas the game scales it by the block's jump velocity multiplier; the game's
     * jump also adds Jump Boost and a sprint push.
     */
    protected float method_6106() { return 0.42F; } // getJumpVelocity

    protected void method_6043() { // jump
        class_243 v = this.method_18798();
        this.method_18800(v.field_1352, this.method_6106(), v.field_1350);
        this.field_6007 = true;
    }

    @Override
    public void method_5636(float bodyYaw) { this.field_6283 = bodyYaw; } // setBodyYaw

    @Override
    public void method_5847(float headYaw) { this.field_6241 = headYaw; } // setHeadYaw

    public class_5819 method_6051() { return this.field_5974; } // getRandom

    /** Moves by the velocity: input speed on the ground or in the air, gravity and friction. */
    public void method_6091(class_243 movementInput) { // travel
        if (!this.method_5787()) return;
        boolean ground = this.method_24828();
        // Ground slipperiness is fixed at 0.6, whereas the game reads the block below and handles
        // fluids, elytra flight, levitation and climbing separately.
        float slipperiness = ground ? 0.6F : 1.0F;
        float friction = slipperiness * 0.91F;
        float speed = ground ? this.method_6029() * (0.21600002F / (slipperiness * slipperiness * slipperiness)) : 0.02F;
        this.method_5724(speed, movementInput);
        this.method_5784(class_1313.field_6308, this.method_18798());
        class_243 v = this.method_18798();
        double y = v.field_1351;
        if (!this.method_5740()) y -= 0.08;
        this.method_18800(v.field_1352 * friction, y * 0.98, v.field_1350 * friction);
        this.method_48565(1.0F);
    }

    /**
     * The argument is ignored: the stub measures the horizontal move itself, while the game uses
     * posDelta as given.
     */
    protected void method_48565(float posDelta) { // updateLimbs
        double dx = this.method_23317() - this.field_6014;
        double dz = this.method_23321() - this.field_5969;
        float moved = (float) Math.sqrt(dx * dx + dz * dz) * 4.0F;
        this.field_42108.method_48568(Math.min(moved, 1.0F), 0.4F);
    }

    /**
     * The soul speed hooks do nothing in this stub, whereas the game checks soul speed blocks and
     * the enchantment.
     */
    protected boolean method_27303() { return false; } // isOnSoulSpeedBlock

    protected boolean method_29500(class_2680 landingState) { return false; } // shouldRemoveSoulSpeedBoost

    protected void method_29501() { } // removeSoulSpeedBoost

    protected void method_29502() { } // addSoulSpeedBoostIfNeeded

    /** AI, jumping and travel for one tick. */
    public void method_6007() { // tickMovement
        if (this.jumpingCooldown > 0) --this.jumpingCooldown;
        class_243 v = this.method_18798();
        double x = Math.abs(v.field_1352) < 0.003 ? 0.0 : v.field_1352;
        double y = Math.abs(v.field_1351) < 0.003 ? 0.0 : v.field_1351;
        double z = Math.abs(v.field_1350) < 0.003 ? 0.0 : v.field_1350;
        this.method_18800(x, y, z);
        if (!this.method_6034()) {
            this.field_6212 *= 0.98F;
            this.field_6250 *= 0.98F;
        } else {
            this.method_6023();
        }
        // The game swims up in fluids instead and resets the cooldown to 0 whenever jumping is
        // off; the stub does neither.
        if (this.field_6282 && this.method_24828() && this.jumpingCooldown == 0) {
            this.method_6043();
            this.jumpingCooldown = 10;
        }
        if (!this.method_5765()) {
            this.method_6091(new class_243(this.field_6212, this.field_6227, this.field_6250));
        }
    }

    /** Whether the entity is alive and not frozen by a subclass (mobs think only when this holds). */
    protected boolean method_6034() { return !this.method_29504(); } // canMoveVoluntarily

    /** Per-tick thinking; MobEntity runs its goals and controls here. */
    protected void method_6023() { } // tickNewAi

    @Override
    public void method_5773() { // tick
        super.method_5773();
        if (this.method_37908().field_9236) return;
        this.tickActiveItemStack();
        this.syncEquipmentModifiers();
        this.method_6007();
        for (class_1297 passenger : this.method_5685()) this.updatePassengerPosition(passenger);
        this.field_6259 = this.field_6241;
        this.field_6220 = this.field_6283;
        if (this.field_6252) {
            // The swing lasts a fixed 6 ticks here, whereas in the game Haste and Mining Fatigue
            // change that length.
            if (++this.field_6279 >= 6) {
                this.field_6279 = 0;
                this.field_6252 = false;
            }
        }
    }

    @Override
    public void method_5670() { // baseTick
        super.method_5670();
        if (this.field_6008 > 0) --this.field_6008;
        if (this.field_6235 > 0) --this.field_6235;
        if (this.field_6238 > 0) {
            --this.field_6238;
        } else {
            this.field_6258 = null;
        }
        if (this.attacker != null && (!this.attacker.method_5805() || this.field_6012 - this.lastAttackedTime > 100)) this.attacker = null;
        if (this.attacking != null && !this.attacking.method_5805()) this.attacking = null;
        if (!this.method_37908().field_9236 && !activeStatusEffects.isEmpty()) this.method_6050();
        if (this.method_29504() && this.method_37908() != null) this.method_6108();
    }

    // ---- NBT -------------------------------------------------------------------------------------------------

    @Override
    protected void method_5652(class_2487 nbt) { // writeCustomDataToNbt
        nbt.method_10548("Health", this.method_6032());
        nbt.method_10569("HurtTime", this.field_6235);
        nbt.method_10569("DeathTime", this.field_6213);
        // This layout differs from the game's, which writes attributes and effects as lists of
        // compounds, so data saved by one is not read by the other.
        class_2487 attrs = new class_2487();
        for (class_1324 instance : attributes.values()) {
            class_2487 a = new class_2487();
            a.method_10549("Base", instance.method_6201());
            class_2487 mods = new class_2487();
            for (class_1322 m : instance.method_6197()) {
                class_2487 mc = new class_2487();
                mc.method_10582("Name", m.method_6185());
                mc.method_10549("Amount", m.method_6186());
                mc.method_10569("Operation", m.method_6182().method_6191());
                mods.method_10566(m.method_6189().toString(), mc);
            }
            a.method_10566("Modifiers", mods);
            attrs.method_10566(instance.method_6198().method_26830(), a);
        }
        nbt.method_10566("Attributes", attrs);
        class_2487 effects = new class_2487();
        for (class_1293 e : activeStatusEffects.values()) {
            Object id = class_7923.field_41174.method_10221(e.method_5579());
            if (id == null) continue;
            class_2487 ec = new class_2487();
            ec.method_10569("Duration", e.method_5584());
            ec.method_10569("Amplifier", e.method_5578());
            ec.method_10556("Ambient", e.method_5591());
            ec.method_10556("ShowParticles", e.method_5581());
            ec.method_10556("ShowIcon", e.method_5592());
            effects.method_10566(id.toString(), ec);
        }
        nbt.method_10566("ActiveEffects", effects);
    }

    @Override
    protected void method_5749(class_2487 nbt) { // readCustomDataFromNbt
        if (nbt.method_10545("Attributes")) {
            class_2487 attrs = nbt.method_10562("Attributes");
            for (class_1324 instance : attributes.values()) {
                String key = instance.method_6198().method_26830();
                if (!attrs.method_10545(key)) continue;
                class_2487 a = attrs.method_10562(key);
                instance.method_6192(a.method_10574("Base"));
                class_2487 mods = a.method_10562("Modifiers");
                for (Object k : mods.method_10541()) {
                    class_2487 mc = mods.method_10562((String) k);
                    java.util.UUID uuid = java.util.UUID.fromString((String) k);
                    instance.method_6200(uuid);
                    instance.method_26837(new class_1322(uuid, mc.method_10558("Name"), mc.method_10574("Amount"),
                            class_1322.class_1323.method_6190(mc.method_10550("Operation"))));
                }
            }
        }
        if (nbt.method_10545("ActiveEffects")) {
            class_2487 effects = nbt.method_10562("ActiveEffects");
            for (Object k : effects.method_10541()) {
                String key = (String) k;
                class_1291 type = class_7923.field_41174.method_10223(new class_2960(key));
                if (type == null) continue;
                class_2487 ec = effects.method_10562(key);
                activeStatusEffects.put(type, new class_1293(type, ec.method_10550("Duration"), ec.method_10550("Amplifier"),
                        ec.method_10577("Ambient"), ec.method_10577("ShowParticles"), ec.method_10577("ShowIcon")));
            }
        }
        if (nbt.method_10545("Health")) this.method_6033(nbt.method_10583("Health"));
        this.field_6235 = nbt.method_10550("HurtTime");
        this.field_6213 = nbt.method_10550("DeathTime");
    }
}
