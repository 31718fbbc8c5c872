/*
 * A growing cocoon that becomes a zerg structure. init reads a preset from ZergStructureRegistry
 * to set the build time and an estimated full-health value. Each method_5773 call with field_9236
 * false then advances mutationAge, raises health in proportion to progress minus recorded damage,
 * and grows the synced SCALE. Once mutationAge reaches mutationTime, hatchStructure lifts living
 * entities out of the footprint, clears creep, builds the structure, spawns a StructureCoreEntity
 * and removes the cocoon.
 */
package com.calmera.entity.custom;

import com.calmera.entity.ModEntitties;
import com.calmera.structures.ZergStructure;
import com.calmera.structures.ZergStructurePresets;
import com.calmera.structures.ZergStructureRegistry;
import com.calmera.world.CreepCarver;

import java.util.List;
import java.util.Objects;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2382;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3218;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_7094;

public class ZergStructureCocoonEntity extends ZergEntity {

    /**
     * Stays null until init or method_5749 sets it, and while it is null the cocoon does not grow.
     */
    private String structureId;
    private int mutationAge;
    /**
     * Set to the preset's buildTicks, or to 1200 when the id is not in the registry.
     */
    private int mutationTime;

    // Примерное HP завершенной структуры
    private float maxStructureHpEstimated = 100.0f;

    // Учет полученного урона
    private float damageTakenDuringMutation = 0.0f;

    /**
     * Synced scale read by getRenderScale. It starts at 0.5 and reaches 2.0 at hatch.
     */
    private static final class_2940<Float> SCALE = class_2945.method_12791(ZergStructureCocoonEntity.class, class_2943.field_13320);

    public final class_7094 idleAnimationState = new class_7094();

    public ZergStructureCocoonEntity(class_1299<? extends ZergEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    /** id структуры при спавне */
    public void init(String structureId) {
        this.structureId = structureId;
        this.mutationAge = 0;
        this.damageTakenDuringMutation = 0;

        var s = ZergStructureRegistry.get(structureId);
        if (s != null) {

            ZergStructurePresets.ZergStructurePreset p = s.getPreset();
            this.mutationTime = p.buildTicks();

            // Рассчитываем объем бокса (a * b * c)
            long totalVolume = (long) p.boxSize().method_10263() * p.boxSize().method_10264() * p.boxSize().method_10260();

            // Считаем эффективное количество блоков (около 40% заполнения)
            long estimatedBlocks = Math.round(totalVolume * 0.4);

            // Устанавливаем расчетное HP
            this.maxStructureHpEstimated = (estimatedBlocks * p.hpPerBlock()) / 13.0f;

            // For example, a 10x6x10 box gives 600, which rounds to 240 blocks at 40%. With
            // hpPerBlock 13 the estimate is 240*13/13 = 240, and that becomes the max-health base
            // value.
            Objects.requireNonNull(
                    this.method_5996(class_5134.field_23716)
            ).method_6192(this.maxStructureHpEstimated);

            // Starting health is 10% of the estimate. The next growth call recomputes health from
            // progress, so this value lasts only until then.
            this.method_6033(this.maxStructureHpEstimated * 0.1f);
        } else {
            this.mutationTime = 1200;
        }
    }

    @Override
    public void method_5773() {
        super.method_5773();

        // Обработка анимации
        if (this.method_37908().field_9236) {
            // When field_9236 is true, only the idle animation is started, once, at field_6012,
            // and the growth logic is skipped.
            if (!this.idleAnimationState.method_41327()) {
                this.idleAnimationState.method_41322(this.field_6012);
            }
            return;
        }

        // Until init or NBT supplies an id, the cocoon only ticks as a plain ZergEntity. A dead
        // cocoon stops growing, so its health is not raised again and it is removed.
        if (this.structureId == null || this.method_29504()) return;

        this.mutationAge++;

        // Рассчитываем прогресс от 0.0 до 1.0
        float progress = (float) this.mutationAge / (float) this.mutationTime;

        // 1. Расчет HP: Базовый рост прогресса минус накопленный урон
        float targetHealthPool = this.maxStructureHpEstimated * progress;
        // Health never falls below 1 from growth alone and never rises above the estimate. With an
        // estimate of 240, progress 0.5 and 30 damage taken, health becomes 120 - 30 = 90.
        float updatedHealth = Math.max(1.0f, targetHealthPool - damageTakenDuringMutation);

        this.method_6033(Math.min(updatedHealth, this.maxStructureHpEstimated));

        // 2. Масштабирование от 0.5x до 2.0x
        this.field_6011.method_12778(SCALE, 0.5f + (progress * 1.5f));

        // Рождение структуры
        if (this.mutationAge >= this.mutationTime) {
            // If the world is not a class_3218, hatchStructure does nothing, and this branch runs
            // again on every later call.
            hatchStructure();
        }
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        if (this.method_37908().field_9236) return false;

        // Hits from a HydraliskSpineProjectileEntity are ignored, so they neither damage the
        // cocoon nor count toward its damage total.
        if (source.method_5526() instanceof HydraliskSpineProjectileEntity) {
            return false;
        }

        // Накапливаем урон, чтобы учитывать его при расчете HP кокона: only the health the hit
        // took is counted.
        float healthBefore = this.method_6032();
        boolean damaged = super.method_5643(source, amount);
        // The drop in health is recorded instead of amount. A hit of 10 that lowers health by 6
        // therefore adds only 6.
        damageTakenDuringMutation += healthBefore - this.method_6032();
        return damaged;
    }

    private void hatchStructure() {
        if (this.method_37908() instanceof class_3218 world) {
            ZergStructure blueprint = ZergStructureRegistry.get(this.structureId);

            if (blueprint == null) {
                // An unknown id removes the cocoon without building anything.
                this.method_31472();
                return;
            }

            ZergStructurePresets.ZergStructurePreset preset = blueprint.getPreset();
            class_2338 origin = this.method_24515(); // Центр кокона

            // 1. Вычисляем угол строительства с учетом смещения структуры
            class_2382 boxSize = preset.boxSize();
            class_2382 buildOffset = blueprint.getBuildOffset();

            // Угол строительства (bottomLeft)
            class_2338 buildOrigin = origin.method_10069(
                    -boxSize.method_10263() / 2 + buildOffset.method_10263(),
                    (buildOffset.method_10264()),
                    -boxSize.method_10260() / 2 + buildOffset.method_10260()
            );

            // 2. Границы бокса структуры
            class_2338 min = buildOrigin.method_10081(preset.boxOffset()).method_10081(preset.buildOffset());
            // max is inclusive, so the box covers exactly boxSize blocks on each axis starting at
            // min.
            class_2338 max = min.method_10069(preset.boxSize().method_10263() - 1, preset.boxSize().method_10264() - 1, preset.boxSize().method_10260() - 1);

            // 3. Мобов внутри бокса переносим на поверхность над ним
            evictTrappedUnits(world, min, max);

            // 4. ОЧИСТКА ТЕРРИТОРИИ ОТ КРИПА
            CreepCarver.clearForStructure(world, min, max);

            // 5. Фундамент, кромка крипа и сама структура
            blueprint.fillFoundation(world, buildOrigin);
            blueprint.generateCreepSkirt(world, buildOrigin);
            blueprint.place(world, buildOrigin);

            // 6. Спавн ядра структуры
            class_2338 corePos = buildOrigin.method_10081(blueprint.getCoreOffset());
            StructureCoreEntity core = ModEntitties.ZERG_STRUCTURE_CORE.method_5883(world);
            if (core != null) {
                // The core is centred in its block on x and z and sits at the block's base height.
                core.method_5808(corePos.method_10263() + 0.5, corePos.method_10264(), corePos.method_10260() + 0.5, 0, 0);
                core.setPreset(preset); // Передаем пресет ядру

                if (this.damageTakenDuringMutation > 0) {
                }

                world.method_8649(core);
            }

            // The cocoon is removed even when the core could not be created.
            this.method_31472();
        }
    }

    private void evictTrappedUnits(class_3218 world, class_2338 min, class_2338 max) {
        // One is added to max because max is an inclusive block position, so the box covers the
        // whole footprint.
        class_238 evictionZone = new class_238(
                min.method_10263(), min.method_10264(), min.method_10260(),
                max.method_10263() + 1, max.method_10264() + 1, max.method_10260() + 1
        );

        List<class_1309> trappedEntities = world.method_8390(class_1309.class, evictionZone, class_1297::method_5805);

        for (class_1309 entity : trappedEntities) {
            int targetX = (int) Math.floor(entity.method_23317());
            int targetZ = (int) Math.floor(entity.method_23321());

            // Начинаем проверку с самого верха бокса + 2 блока в воздухе
            int targetY = max.method_10264() + 2;

            class_2338.class_2339 checkPos = new class_2338.class_2339(targetX, targetY, targetZ);

            // Идем вниз, пока под ногами воздух, но не ниже верха бокса
            while (targetY > max.method_10264() + 1) {
                if (world.method_8320(checkPos.method_10074()).method_26215()) { // Если блок под ногами воздушный
                    targetY--;
                    checkPos.method_33098(targetY);
                } else {
                    break; // Нашли твердую платформу!
                }
            }

            // Телепорт на найденную высоту
            entity.method_20620(entity.method_23317(), targetY + 0.1D, entity.method_23321());
            entity.method_18800(entity.method_18798().field_1352, 0, entity.method_18798().field_1350); // Сбрасываем падение
        }
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        // Registers SCALE with a default of 0.5, which matches progress 0.
        this.field_6011.method_12784(SCALE, 0.5f);
    }

    public float getRenderScale() {
        return this.field_6011.method_12789(SCALE);
    }

    @Override
    public boolean method_5810() {
        return false;
    }

    /**
     * Returns the current structureId as it is; nothing is read from NBT here.
     */
    public String readCustomDataFromNbtAndGetId() { return this.structureId; }

    @Override
    public boolean method_5757() {
        return false;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        if (this.structureId != null) nbt.method_10582("StructureId", this.structureId);
        nbt.method_10569("MutationAge", this.mutationAge);
        nbt.method_10569("MutationTime", this.mutationTime);
        nbt.method_10548("EstimatedMaxHp", this.maxStructureHpEstimated); // Сохраняем примерное хп
        nbt.method_10548("MutationDamageTaken", this.damageTakenDuringMutation); // Сохраняем урон
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        this.structureId = nbt.method_10558("StructureId");
        this.mutationAge = nbt.method_10550("MutationAge");
        this.mutationTime = nbt.method_10550("MutationTime");
        // Restoring the estimate and damage total lets growth resume on the same health curve
        // after loading.
        this.maxStructureHpEstimated = nbt.method_10583("EstimatedMaxHp");
        this.damageTakenDuringMutation = nbt.method_10583("MutationDamageTaken");
    }

    public static class_5132.class_5133 createCocoonAttributes() {
        // The base 100 health is replaced by init's estimate when the structure id is registered.
        return class_1308.method_26828()
                .method_26868(class_5134.field_23716, 100.0D) // Базовое HP кокона
                .method_26868(class_5134.field_23724, 5.0D)   // Броня
                .method_26868(class_5134.field_23718, 1.0D);
    }
}
