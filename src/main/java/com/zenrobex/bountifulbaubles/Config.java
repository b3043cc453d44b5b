/*
 * Builds the mod's common settings with NeoForge's ModConfigSpec and turns its per-chest loot
 * strings into parsed entries. The first static initializer runs the CommonConfig constructor once
 * against a single builder, which defines every option, and only then builds COMMON_SPEC from it;
 * the typed getters read live values through COMMON. A second static block, which has to run after
 * the first, pairs vanilla chest loot table ids with the string options that describe extra loot
 * for them. loadLootConfig reads those strings, splits each into an item id, a weight and two
 * counts, and refills the shared lootConfig map that other code reads by table id.
 */
package com.zenrobex.bountifulbaubles;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.ResourceLocationException;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.ModConfigSpec;

/**
 * All state here is static and is set up by the static initializers in the order they are written,
 * the first time the class is initialized, so the order of the static blocks and field
 * declarations below matters.
 */
public class Config {
    /**
     * Group names passed to builder.push in the CommonConfig constructor; every key defined after
     * a push and before its matching pop is stored under that group in the config file.
     */
    public static final String CATEGORY_BAUBLES = "baubles";
    public static final String CATEGORY_JUMP = "jump_settings";
    public static final String CATEGORY_ANVIL = "anvil_settings";
    public static final String CATEGORY_LOOT = "loot_settings";
    /**
     * Assigned once in the static block, after COMMON has defined all its values on the shared
     * builder; building earlier would give a spec without those options.
     */
    public static ModConfigSpec COMMON_SPEC;

    /**
     * Owner of every option handle; the getters below and the LOOT_MAPPING static block reach each
     * option through this instance, so it must be set before either is used.
     */
    public static final CommonConfig COMMON;

    static {
        // One builder is shared so that every option CommonConfig defines ends up in the same
        // spec.
        final ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
        // The constructor has to run before build(), because build() only captures what has been
        // defined on the builder so far.
        COMMON = new CommonConfig(builder);
        COMMON_SPEC = builder.build();
    }

    /**
     * Each getter calls get() on its handle at call time, so it returns the value currently loaded
     * rather than a cached copy; this one is defined with default 3 and range 0 to 100.
     */
    public static int getAnvilRecastExpCost() {
        return COMMON.ANVIL_RECAST_EXP_COST.get();
    }

    /**
     * Defined with default 1 and range 1 to 64, so the lowest allowed setting is one item, not
     * zero.
     */
    public static int getAnvilRecastMaterialCost() {
        return COMMON.ANVIL_RECAST_MATERIAL_COST.get();
    }

    /**
     * Reads the key named 'enable' in the cross_necklace group, whose default is true.
     */
    public static boolean isEnableCrossNecklaceEffect() { return COMMON.enableCrossNecklaceEffect.get(); }

    /**
     * Reads playersOnly in the cross_necklace group, default true.
     */
    public static boolean isPlayersOnly() { return COMMON.playersOnly.get(); }

    /**
     * Reads the 'boost' key of the cross_necklace group: default 0.8, range 0.0 to 10.0.
     */
    public static double getInvulnBoost() { return COMMON.invulnBoost.get(); }

    /**
     * Reads 'percent' in the vampiric_glove group: default 0.4, range 0.0 to 1.0.
     */
    public static double getVampiricPercent() { return COMMON.vampiricPercent.get(); }

    /**
     * Reads 'maxHeal' in the vampiric_glove group: default 6.0, range 0.0 to 20.0.
     */
    public static double getVampiricMax() { return COMMON.vampiricMax.get(); }

    /**
     * Reads sprint_vertical in the jump group: default 0.5, range 0.0 to 2.0.
     */
    public static double getSprintJumpVertical() { return COMMON.sprintJumpVertical.get(); }

    /**
     * Reads sprint_horizontal in the jump group: default 0.5, range 0.0 to 5.0.
     */
    public static double getSprintJumpHorizontal() { return COMMON.sprintJumpHorizontal.get(); }

    /**
     * Reads enableModifierSystem, the one key defined straight in the baubles group before any
     * nested push; default true.
     */
    public static boolean isModifierEnabled() { return COMMON.enableModifierSystem.get(); }

    /**
     * Returns the cooldown in game ticks; the default 6000 is 300 seconds at 20 ticks per second,
     * and the allowed range runs from 20 ticks (one second) to 72000.
     */
    public static int getTotemCooldown() { return COMMON.totemCooldown.get(); }

    /**
     * Reads attack_speed in the dexterity_glove group: default 0.4, range 0.0 to 2.0.
     */
    public static double getAttackSpeedBoost() { return COMMON.attackSpeedBoost.get(); }

    /**
     * The chance getters each read a value bounded to 0.0 to 1.0 in the loot settings group; this
     * one defaults to 0.05.
     */
    public static double getHuskAppleChance() { return COMMON.huskAppleChance.get(); }

    /**
     * Default 0.1.
     */
    public static double getStrayRingChance() { return COMMON.strayRingChance.get(); }

    /**
     * Default 0.25.
     */
    public static double getShulkerHeartChance() { return COMMON.shulkerHeartChance.get(); }

    /**
     * Default 0.15.
     */
    public static double getCaveSpiderBezoarChance() { return COMMON.caveSpiderBezoarChance.get(); }

    /**
     * Default 0.05.
     */
    public static double getEvokerTotemChance() { return COMMON.evokerTotemChance.get(); }

    /**
     * Default 1.0, the top of the range.
     */
    public static double getElderGuardianVitaminsChance() { return COMMON.elderGuardianVitaminsChance.get(); }

    /**
     * Default 1.0, the top of the range.
     */
    public static double getEnderDragonScaleChance() { return COMMON.enderDragonScaleChance.get(); }

    /**
     * Default 3, range 1 to 64; the min and max counts are bounded separately, so nothing here
     * keeps the min at or below the max.
     */
    public static int getEnderDragonScaleMinCount() { return COMMON.enderDragonScaleMinCount.get(); }

    /**
     * Default 6, range 1 to 64, with no check against the min count.
     */
    public static int getEnderDragonScaleMaxCount() { return COMMON.enderDragonScaleMaxCount.get(); }


    /**
     * Holds one handle per option; each handle is final and set only in the constructor, and the
     * order of the define, push and pop calls there fixes which group every key belongs to.
     */
    public static class CommonConfig{

        /**
         * Handles whose get() yields the typed value; the key, group, default and range each reads
         * are set by the matching define call in the constructor.
         */
        public final ModConfigSpec.BooleanValue enableCrossNecklaceEffect;
        public final ModConfigSpec.BooleanValue playersOnly;
        public final ModConfigSpec.DoubleValue invulnBoost;
        public final ModConfigSpec.DoubleValue vampiricPercent;
        public final ModConfigSpec.DoubleValue vampiricMax;
        public final ModConfigSpec.BooleanValue enableModifierSystem;
        public final ModConfigSpec.IntValue ANVIL_RECAST_EXP_COST;
        public final ModConfigSpec.IntValue ANVIL_RECAST_MATERIAL_COST;
        public final ModConfigSpec.DoubleValue sprintJumpVertical;
        public final ModConfigSpec.DoubleValue sprintJumpHorizontal;
        public final ModConfigSpec.IntValue totemCooldown;
        public final ModConfigSpec.DoubleValue attackSpeedBoost;
        public final ModConfigSpec.DoubleValue huskAppleChance;
        public final ModConfigSpec.DoubleValue strayRingChance;
        public final ModConfigSpec.DoubleValue shulkerHeartChance;
        public final ModConfigSpec.DoubleValue caveSpiderBezoarChance;
        public final ModConfigSpec.DoubleValue evokerTotemChance;
        public final ModConfigSpec.DoubleValue elderGuardianVitaminsChance;
        public final ModConfigSpec.DoubleValue enderDragonScaleChance;
        public final ModConfigSpec.IntValue enderDragonScaleMinCount;
        public final ModConfigSpec.IntValue enderDragonScaleMaxCount;

        /**
         * Loot strings for vanilla chest tables, each in the form id,weight,min,max with entries
         * separated by semicolons; LOOT_MAPPING pairs each handle with its table id and
         * parseLootEntries decodes the text.
         */
        public final ModConfigSpec.ConfigValue<String> DESERT_PYRAMID_LOOT;
        public final ModConfigSpec.ConfigValue<String> JUNGLE_TEMPLE_LOOT;
        public final ModConfigSpec.ConfigValue<String> ABANDONED_MINESHAFT_LOOT;
        public final ModConfigSpec.ConfigValue<String> STRONGHOLD_LIBRARY_LOOT;
        public final ModConfigSpec.ConfigValue<String> WOODLAND_MANSION_LOOT;
        public final ModConfigSpec.ConfigValue<String> VILLAGE_TEMPLE_LOOT;
        public final ModConfigSpec.ConfigValue<String> SHIPWRECK_TREASURE_LOOT;
        public final ModConfigSpec.ConfigValue<String> PILLAGER_OUTPOST_LOOT;
        public final ModConfigSpec.ConfigValue<String> BURIED_TREASURE_LOOT;
        public final ModConfigSpec.ConfigValue<String> UNDERWATER_RUIN_BIG_LOOT;
        public final ModConfigSpec.ConfigValue<String> UNDERWATER_RUIN_SMALL_LOOT;
        public final ModConfigSpec.ConfigValue<String> IGLOO_CHEST_LOOT;
        public final ModConfigSpec.ConfigValue<String> BASTION_TREASURE_LOOT;
        public final ModConfigSpec.ConfigValue<String> BASTION_BRIDGE_LOOT;
        public final ModConfigSpec.ConfigValue<String> BASTION_HOUSING_LOOT;
        public final ModConfigSpec.ConfigValue<String> BASTION_OTHER_LOOT;
        public final ModConfigSpec.ConfigValue<String> RUINED_PORTAL_LOOT;
        public final ModConfigSpec.ConfigValue<String> END_CITY_LOOT;
        public final ModConfigSpec.ConfigValue<String> ANCIENT_CITY_LOOT;
        public final ModConfigSpec.ConfigValue<String> SIMPLE_DUNGEON_LOOT;
        public final ModConfigSpec.ConfigValue<String> STRONGHOLD_CORRIDOR_LOOT;
        public final ModConfigSpec.ConfigValue<String> FOSSIL_DINOSAUR_LOOT;
        public final ModConfigSpec.ConfigValue<String> FOSSIL_MAMMAL_LOOT;

        /**
         * Second batch of loot strings; every VILLAGE_* handle here defaults to an empty string,
         * which loadLootConfig skips, so those tables get no extra loot until a value is set.
         */
        public final ModConfigSpec.ConfigValue<String> SHIPWRECK_SUPPLY_LOOT;
        public final ModConfigSpec.ConfigValue<String> WOODLAND_CARTOGRAPHY_LOOT;
        public final ModConfigSpec.ConfigValue<String> STRONGHOLD_CROSSING_LOOT;
        public final ModConfigSpec.ConfigValue<String> SHIPWRECK_MAP_LOOT;
        public final ModConfigSpec.ConfigValue<String> VILLAGE_ARMORER_LOOT;
        public final ModConfigSpec.ConfigValue<String> VILLAGE_BUTCHER_LOOT;
        public final ModConfigSpec.ConfigValue<String> VILLAGE_CARTOGRAPHER_LOOT;
        public final ModConfigSpec.ConfigValue<String> VILLAGE_PLAINS_HOUSE_LOOT;
        public final ModConfigSpec.ConfigValue<String> VILLAGE_FISHER_LOOT;
        public final ModConfigSpec.ConfigValue<String> VILLAGE_FLETCHER_LOOT;
        public final ModConfigSpec.ConfigValue<String> VILLAGE_TANNERY_LOOT;
        public final ModConfigSpec.ConfigValue<String> VILLAGE_LIBRARY_LOOT;
        public final ModConfigSpec.ConfigValue<String> VILLAGE_MASON_LOOT;
        public final ModConfigSpec.ConfigValue<String> VILLAGE_SHEPHERD_LOOT;
        public final ModConfigSpec.ConfigValue<String> VILLAGE_TOOLSMITH_LOOT;
        public final ModConfigSpec.ConfigValue<String> VILLAGE_WEAPONSMITH_LOOT;
        public final ModConfigSpec.ConfigValue<String> VILLAGE_DESERT_HOUSE_LOOT;
        public final ModConfigSpec.ConfigValue<String> VILLAGE_SNOWY_HOUSE_LOOT;
        public final ModConfigSpec.ConfigValue<String> VILLAGE_SAVANNA_HOUSE_LOOT;
        public final ModConfigSpec.ConfigValue<String> VILLAGE_TAIGA_HOUSE_LOOT;



        /**
         * Defines every option in one pass. push opens a named group and pop closes the latest
         * open one, so the push and pop order decides where each key lives. The baubles group
         * opened first stays open while the anvil, necklace, glove, totem, jump and loot groups
         * are pushed and popped, so all of them sit inside it, as does the structure loot group
         * pushed last.
         */
        public CommonConfig(ModConfigSpec.Builder builder) {
            // 饰品通用设置
            builder.comment("饰品通用设置").push(CATEGORY_BAUBLES);
            // Defined before any nested push, so this key sits at the top of the baubles group.
            enableModifierSystem = builder
                    .comment("启用饰品修饰词系统 [true/false]")
                    .define("enableModifierSystem", true);
            // 铁砧重铸设置
            builder.comment("铁砧重铸设置").push(CATEGORY_ANVIL);
            // Pushed while baubles is still open, so the anvil group nests inside it; the key
            // recast_exp_cost has default 3 and range 0 to 100.
            ANVIL_RECAST_EXP_COST = builder
                    .comment("重铸消耗经验值 [默认3级]")
                    .defineInRange("recast_exp_cost", 3, 0, 100);
            // The lower bound of 1 keeps the material cost from being set to zero.
            ANVIL_RECAST_MATERIAL_COST = builder
                    .comment("重铸消耗材料数量 [默认1个]")
                    .defineInRange("recast_material_cost", 1, 1, 64);
            // Closes only the anvil group; baubles stays open for the groups that follow.
            builder.pop();
            // 十字项链设置
            builder.comment("十字项链设置").push("cross_necklace");
            // Keys here are short, such as 'enable' and 'boost', because the cross_necklace group
            // name gives the context; a renamed key will not pick up a value saved under its old
            // name.
            enableCrossNecklaceEffect = builder
                    .comment("启用无敌效果 [true/false]")
                    .define("enable", true);
            playersOnly = builder
                    .comment("是否仅玩家生效 [true/false]")
                    .define("playersOnly", true);
            // Default 0.8 within 0.0 to 10.0.
            invulnBoost = builder
                    .comment("无敌时间加成倍数 [0.0-10.0]")
                    .defineInRange("boost", 0.8, 0.0, 10.0);
            // Each pop closes the group pushed just before it, so the next group opens again at
            // the baubles level rather than inside cross_necklace.
            builder.pop();

            // 吸血手套设置
            builder.comment("吸血手套设置").push("vampiric_glove");
            // Both glove values below are read from this group until the pop that follows them.
            vampiricPercent = builder
                    .comment("伤害转化比例 [0.0-1.0]")
                    .defineInRange("percent", 0.4, 0.0, 1.0);
            // Default 6.0, range 0.0 to 20.0.
            vampiricMax = builder
                    .comment("单次最大恢复量 [0.0-20.0]")
                    .defineInRange("maxHeal", 6.0, 0.0, 20.0);
            builder.pop();

            // 灵敏手套设置
            builder.comment("灵敏手套设置").push("dexterity_glove");
            // Default 0.4, range 0.0 to 2.0.
            attackSpeedBoost = builder
                    .comment("攻击速度加成值 [默认0.4，1.0=+100%]")
                    .defineInRange("attack_speed", 0.4, 0.0, 2.0);
            builder.pop();

            // 无限图腾设置
            builder.comment("无限图腾设置").push("infinite_totem");
            // Default 6000 ticks, which is 300 seconds at 20 ticks per second; the bounds are 20
            // and 72000 ticks.
            totemCooldown = builder
                    .comment("无限图腾冷却时间（单位：游戏刻，20刻=1秒）[默认200刻=10秒]")
                    .defineInRange("cooldown", 6000, 20, 72000); // 20刻=1秒，72000刻=1小时
            builder.pop();

            // 二段跳设置
            builder.comment("二段跳设置").push(CATEGORY_JUMP);
            // Default 0.5 within 0.0 to 2.0.
            sprintJumpVertical = builder
                    .comment("疾跑垂直加成系数 [默认0.5] 示例：0.5 = +50%")
                    .defineInRange("sprint_vertical", 0.5, 0.0, 2.0);
            // Default 0.5 within 0.0 to 5.0.
            sprintJumpHorizontal = builder
                    .comment("疾跑水平推进力 [默认0.5] 单位：方块/tick")
                    .defineInRange("sprint_horizontal", 0.5, 0.0, 5.0);
            builder.pop();

            // 掉落设置
            builder.comment("战利品掉落设置").push(CATEGORY_LOOT);
            // Each chance in this group has range 0.0 to 1.0, so a value of 1.0 is the highest a
            // chance can be set to.
            huskAppleChance = builder
                    .comment("尸壳掉落金苹果的概率 [0.0-1.0]")
                    .defineInRange("huskAppleChance", 0.05, 0.0, 1.0);
            strayRingChance = builder
                    .comment("流浪者掉落超频戒指的概率 [0.0-1.0]")
                    .defineInRange("strayRingChance", 0.1, 0.0, 1.0);
            shulkerHeartChance = builder
                    .comment("潜影贝掉落紫影心脏的概率 [0.0-1.0]")
                    .defineInRange("shulkerHeartChance", 0.25, 0.0, 1.0);
            caveSpiderBezoarChance = builder
                    .comment("洞穴蜘蛛掉落解毒珠的概率 [0.0-1.0]")
                    .defineInRange("caveSpiderBezoarChance", 0.15, 0.0, 1.0);
            evokerTotemChance = builder
                    .comment("唤魔者掉落无限图腾的概率 [0.0-1.0]")
                    .defineInRange("evokerTotemChance", 0.05, 0.0, 1.0);
            elderGuardianVitaminsChance = builder
                    .comment("远古守卫者掉落维生素概率 [0.0-1.0]")
                    .defineInRange("elder_guardian_vitamins_chance", 1.0, 0.0, 1.0);
            // Default 1.0, the top of the allowed range.
            enderDragonScaleChance = builder
                    .comment("末影龙鳞片掉落概率 [0.0-1.0]")
                    .defineInRange("dragon_scale_chance", 1.0, 0.0, 1.0);
            // Bounded to 1 to 64 on its own; it is not checked against the max count defined next.
            enderDragonScaleMinCount = builder
                    .comment("末影龙鳞片最小掉落数量")
                    .defineInRange("dragon_scale_min_count", 3, 1, 64);

            // Default 6 with range 1 to 64; with both defaults the min is 3 and the max is 6.
            enderDragonScaleMaxCount = builder
                    .comment("末影龙鳞片最大掉落数量")
                    .defineInRange("dragon_scale_max_count", 6, 1, 64);

            // Closes loot_settings; the structure loot strings defined next go into a 'Loot
            // Settings' group that is pushed while baubles is still open.
            builder.pop();
            // 结构配置分类
            builder.comment("结构战利品配置\n" +
                    "配置格式：物品ID,权重,最小数量,最大数量;多个物品用分号分隔").push("Loot Settings");

            // 沙漠神殿
            DESERT_PYRAMID_LOOT = builder.comment("沙漠神殿战利品配置\n" +
                            "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define(
                    "desertPyramidLoot",
                    "bountifulbaubles:potion_wormhole,6,1,2;" +
                            "bountifulbaubles:potion_recall,7,1,3;" +
                            "bountifulbaubles:magic_mirror,2,1,2;" +
                            "bountifulbaubles:broken_black_dragon_scale,2,1,2;" +
                            "bountifulbaubles:spectral_silt,8,1,7;" +
                            "bountifulbaubles:broken_heart,1,1,2;" +
                            "bountifulbaubles:lucky_horseshoe,1,1,2;" +
                            "bountifulbaubles:bottled_cloud,1,1,2;" +
                            "bountifulbaubles:endless_pearl,1,1,2"
            );
            // 丛林神庙

            JUNGLE_TEMPLE_LOOT = builder.comment("丛林神庙战利品配置\n" +
                            "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define(
                    "jungleTempleLoot",
                    "bountifulbaubles:potion_wormhole,6,1,2;" +
                            "bountifulbaubles:potion_recall,7,1,2;" +
                            "bountifulbaubles:magic_mirror,2,1,2;" +
                            "bountifulbaubles:broken_black_dragon_scale,2,1,2;" +
                            "bountifulbaubles:spectral_silt,8,1,7;" +
                            "bountifulbaubles:curious_amulet,3,1,2;" +
                            "bountifulbaubles:curious_ring,3,1,2;" +
                            "bountifulbaubles:vampiric_glove,1,1,2;" +
                            "bountifulbaubles:gauntlets_dexterity,2,1,2"

            );
            // 废弃矿井

            ABANDONED_MINESHAFT_LOOT = builder.comment("废弃矿井战利品配置\n" +
                            "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define(
                    "abandonedMineshaftLoot",
                    "bountifulbaubles:potion_wormhole,6,1,2;" +
                            "bountifulbaubles:potion_recall,7,1,2;" +
                            "bountifulbaubles:magic_mirror,2,1,2;" +
                            "bountifulbaubles:broken_black_dragon_scale,2,1,2;" +
                            "bountifulbaubles:spectral_silt,8,1,7;" +
                            "bountifulbaubles:sunglasses,3,1,2;" +
                            "bountifulbaubles:curious_crown,3,1,2;" +
                            "bountifulbaubles:auto_torch,3,1,2"
            );

            // 要塞图书馆

            STRONGHOLD_LIBRARY_LOOT = builder.comment("要塞图书馆战利品配置\n" +
                            "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define(
                    "strongholdLibraryLoot",
                    "bountifulbaubles:potion_wormhole,6,1,2;" +
                            "bountifulbaubles:potion_recall,7,1,2;" +
                            "bountifulbaubles:magic_mirror,2,1,2;" +
                            "bountifulbaubles:broken_black_dragon_scale,2,1,2;" +
                            "bountifulbaubles:spectral_silt,8,1,7"
            );

            // 林地府邸

            WOODLAND_MANSION_LOOT = builder.comment("林地府邸战利品配置\n" +
                            "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define(
                    "woodlandMansionLoot",
                    "bountifulbaubles:potion_wormhole,6,1,2;" +
                            "bountifulbaubles:potion_recall,7,1,2;" +
                            "bountifulbaubles:magic_mirror,2,1,2;" +
                            "bountifulbaubles:broken_black_dragon_scale,2,1,2;" +
                            "bountifulbaubles:spectral_silt,8,1,7"
            );

            // 村庄教堂
            VILLAGE_TEMPLE_LOOT = builder.comment("村庄教堂战利品配置\n" +
                            "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define(
                    "villageTempleLoot",
                    "bountifulbaubles:potion_wormhole,6,1,2;" +
                            "bountifulbaubles:potion_recall,7,1,2;" +
                            "bountifulbaubles:magic_mirror,2,1,2;" +
                            "bountifulbaubles:broken_black_dragon_scale,2,1,2;" +
                            "bountifulbaubles:spectral_silt,8,1,7"
            );

            // 沉船宝藏

            SHIPWRECK_TREASURE_LOOT = builder.comment("沉船宝藏配置\n" +
                            "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define(
                    "shipwreckTreasureLoot",
                    "bountifulbaubles:potion_wormhole,6,1,2;" +
                            "bountifulbaubles:potion_recall,7,1,2;" +
                            "bountifulbaubles:magic_mirror,2,1,2;" +
                            "bountifulbaubles:broken_black_dragon_scale,2,1,2;" +
                            "bountifulbaubles:spectral_silt,8,1,7"
            );

            // 掠夺者前哨站

            PILLAGER_OUTPOST_LOOT = builder.comment("掠夺者前哨站配置\n" +
                            "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define(
                    "pillagerOutpostLoot",
                    "bountifulbaubles:potion_wormhole,6,1,2;" +
                            "bountifulbaubles:potion_recall,7,1,2;" +
                            "bountifulbaubles:magic_mirror,2,1,2;" +
                            "bountifulbaubles:broken_black_dragon_scale,2,1,2;" +
                            "bountifulbaubles:spectral_silt,8,1,7;" +
                            "bountifulbaubles:black_dragon_scale,3,1,2;" +
                            "bountifulbaubles:phylactery_charm,1,1,2"
            );

            // 埋藏宝藏

            BURIED_TREASURE_LOOT = builder.comment("埋藏宝藏配置\n" +
                            "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define(
                    "buriedTreasureLoot",
                    "bountifulbaubles:potion_wormhole,6,1,2;" +
                            "bountifulbaubles:potion_recall,6,1,2;" +
                            "bountifulbaubles:wormhole_mirror,1,1,2;" +
                            "bountifulbaubles:broken_black_dragon_scale,2,1,2;" +
                            "bountifulbaubles:spectral_silt,8,1,7"
            );

            // 大型水下废墟

            UNDERWATER_RUIN_BIG_LOOT = builder.comment("大型水下废墟配置\n" +
                            "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define(
                    "underwaterRuinBigLoot",
                    "bountifulbaubles:potion_wormhole,6,1,2;" +
                            "bountifulbaubles:potion_recall,3,1,2;" +
                            "bountifulbaubles:magic_mirror,2,1,2;" +
                            "bountifulbaubles:broken_black_dragon_scale,2,1,2;" +
                            "bountifulbaubles:spectral_silt,8,1,7"
            );

            // 小型水下废墟

            UNDERWATER_RUIN_SMALL_LOOT = builder.comment("小型水下废墟配置\n" +
                            "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define(
                    "underwaterRuinSmallLoot",
                    "bountifulbaubles:potion_wormhole,6,1,2;" +
                            "bountifulbaubles:potion_recall,7,1,2;" +
                            "bountifulbaubles:magic_mirror,2,1,2;" +
                            "bountifulbaubles:broken_black_dragon_scale,2,1,2;" +
                            "bountifulbaubles:spectral_silt,8,1,7"
            );


            // 雪屋地下室

            IGLOO_CHEST_LOOT = builder.comment("雪屋地下室配置\n" +
                            "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define(
                    "iglooChestLoot",
                    "bountifulbaubles:potion_wormhole,6,1,2;" +
                            "bountifulbaubles:potion_recall,7,1,2;" +
                            "bountifulbaubles:magic_mirror,2,1,2;" +
                            "bountifulbaubles:broken_black_dragon_scale,2,1,2;" +
                            "bountifulbaubles:spectral_silt,8,1,7"
            );

            // -------------------- 地狱结构配置 --------------------
            // 堡垒遗迹

            BASTION_TREASURE_LOOT = builder.comment("堡垒遗迹-宝藏室配置\n" +
                            "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define(
                    "bastionTreasureLoot",
                    "bountifulbaubles:potion_wormhole,6,1,2;" +
                            "bountifulbaubles:potion_recall,7,1,2;" +
                            "bountifulbaubles:magic_mirror,2,1,2;" +
                            "bountifulbaubles:broken_black_dragon_scale,2,1,2;" +
                            "bountifulbaubles:spectral_silt,8,1,7;" +
                            "bountifulbaubles:amulet_sin_empty,8,1,7;" +
                            "bountifulbaubles:curious_knuckles,2,1,1"
            );

            // Has the same default as the housing and other bastion strings; the treasure string
            // differs only in giving amulet_sin_empty weight 8 and counts 1 to 7, against weight 5
            // and counts 1 to 3 here.
            BASTION_BRIDGE_LOOT = builder.comment("堡垒遗迹-桥梁配置\n" +
                            "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define(
                    "bastionBridgeLoot",
                    "bountifulbaubles:potion_wormhole,6,1,2;" +
                            "bountifulbaubles:potion_recall,7,1,2;" +
                            "bountifulbaubles:magic_mirror,2,1,2;" +
                            "bountifulbaubles:broken_black_dragon_scale,2,1,2;" +
                            "bountifulbaubles:spectral_silt,8,1,7;" +
                            "bountifulbaubles:amulet_sin_empty,5,1,3;" +
                            "bountifulbaubles:curious_knuckles,2,1,1"
            );

            // Same default as the bridge string; LOOT_MAPPING maps it to
            // minecraft:chests/bastion_housing.
            BASTION_HOUSING_LOOT = builder.comment("堡垒遗迹-居住区配置\n" +
                            "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define(
                    "bastionHousingLoot",
                    "bountifulbaubles:potion_wormhole,6,1,2;" +
                            "bountifulbaubles:potion_recall,7,1,2;" +
                            "bountifulbaubles:magic_mirror,2,1,2;" +
                            "bountifulbaubles:broken_black_dragon_scale,2,1,2;" +
                            "bountifulbaubles:spectral_silt,8,1,7;" +
                            "bountifulbaubles:amulet_sin_empty,5,1,3;" +
                            "bountifulbaubles:curious_knuckles,2,1,1"
            );

            // Same default as the bridge string; LOOT_MAPPING maps it to
            // minecraft:chests/bastion_other.
            BASTION_OTHER_LOOT = builder.comment("堡垒遗迹-杂项配置\n" +
                            "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define(
                    "bastionOtherLoot",
                    "bountifulbaubles:potion_wormhole,6,1,2;" +
                            "bountifulbaubles:potion_recall,7,1,2;" +
                            "bountifulbaubles:magic_mirror,2,1,2;" +
                            "bountifulbaubles:broken_black_dragon_scale,2,1,2;" +
                            "bountifulbaubles:spectral_silt,8,1,7;" +
                            "bountifulbaubles:amulet_sin_empty,5,1,3;" +
                            "bountifulbaubles:curious_knuckles,2,1,1"
            );

            // 废弃传送门
            RUINED_PORTAL_LOOT = builder.comment("废弃传送门配置\n" +
                            "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define(
                    "ruinedPortalLoot",
                    "bountifulbaubles:potion_wormhole,6,1,2;" +
                            "bountifulbaubles:potion_recall,7,1,2;" +
                            "bountifulbaubles:magic_mirror,2,1,2;" +
                            "bountifulbaubles:broken_black_dragon_scale,2,1,2;" +
                            "bountifulbaubles:spectral_silt,8,1,7;" +
                            "bountifulbaubles:obsidian_skull,3,1,2;" +
                            "bountifulbaubles:auto_torch,3,1,2"
            );
                    // -------------------- 末地结构配置 --------------------

            // 末地城
            END_CITY_LOOT = builder.comment("末地城战利品配置\n" +
                            "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define(
                    "endCityLoot",
                   "bountifulbaubles:wrath_pendant,5,1,3;" +
                            "bountifulbaubles:gluttony_pendant,3,1,2;" +
                            "bountifulbaubles:pride_pendant,3,1,2"

            );

            // -------------------- 远古城市配置 --------------------

            // 远古城市
            ANCIENT_CITY_LOOT = builder.comment("远古城市配置\n" +
                            "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define(
                    "ancientCityLoot",
                    "bountifulbaubles:wrath_pendant,5,1,3;" +
                            "bountifulbaubles:gluttony_pendant,3,1,2;" +
                            "bountifulbaubles:pride_pendant,3,1,2;" +
                            "bountifulbaubles:cross_necklace,3,1,2"

            );

            // -------------------- 地牢配置 --------------------
            // 小型地牢
            SIMPLE_DUNGEON_LOOT = builder.comment("小型地牢配置\n" +
                            "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define(
                    "simpleDungeonLoot",

                    "bountifulbaubles:potion_wormhole,6,1,2;" +
                    "bountifulbaubles:potion_recall,7,1,2;" +
                            "bountifulbaubles:magic_mirror,2,1,2;" +
                            "bountifulbaubles:broken_black_dragon_scale,2,1,2;" +
                            "bountifulbaubles:spectral_silt,8,1,7;" +
                            "bountifulbaubles:balloon,3,1,1;" +
                            "bountifulbaubles:cobalt_shield,3,1,1;" +
                            "bountifulbaubles:auto_torch,3,1,2"
            );

            // 要塞走廊
            STRONGHOLD_CORRIDOR_LOOT = builder.comment("要塞走廊配置\n" +
                            "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define(
                    "strongholdCorridorLoot",
                    "bountifulbaubles:potion_wormhole,6,1,2;" +
                            "bountifulbaubles:potion_recall,7,1,2;" +
                            "bountifulbaubles:magic_mirror,2,1,2;" +
                            "bountifulbaubles:broken_black_dragon_scale,2,1,2;" +
                            "bountifulbaubles:spectral_silt,8,1,7"
            );

            // -------------------- 化石配置 --------------------
            // 恐龙化石
            FOSSIL_DINOSAUR_LOOT = builder.comment("恐龙化石配置\n" +
                    "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define("fossilDinosaurLoot", "");

            // 哺乳动物化石
            FOSSIL_MAMMAL_LOOT = builder.comment("哺乳动物化石配置\n" +
                    "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define("fossilMammalLoot", "");


            // 沉船补给

            SHIPWRECK_SUPPLY_LOOT = builder.comment("沉船补给配置\n" +
                            "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define(
                    "shipwreckSupplyLoot",
                    "bountifulbaubles:potion_wormhole,3,1,2;" +
                            "bountifulbaubles:potion_recall,3,1,2;" +
                            "bountifulbaubles:magic_mirror,2,1,2;" +
                            "bountifulbaubles:broken_black_dragon_scale,2,1,2;" +
                            "bountifulbaubles:spectral_silt,8,1,7"
            );
            // 林地制图室

            WOODLAND_CARTOGRAPHY_LOOT = builder.comment("林地制图室配置\n" +
                            "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define(
                    "woodlandCartographyLoot",
                    "bountifulbaubles:potion_wormhole,3,1,2;" +
                            "bountifulbaubles:potion_recall,3,1,2;" +
                            "bountifulbaubles:magic_mirror,2,1,2;" +
                            "bountifulbaubles:broken_black_dragon_scale,2,1,2;" +
                            "bountifulbaubles:spectral_silt,8,1,7"
            );
            // 要塞十字厅

            STRONGHOLD_CROSSING_LOOT = builder.comment("要塞十字厅配置\n" +
                            "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define(
                    "strongholdCrossingLoot",
                    "bountifulbaubles:potion_wormhole,3,1,2;" +
                            "bountifulbaubles:potion_recall,3,1,2;" +
                            "bountifulbaubles:magic_mirror,2,1,2;" +
                            "bountifulbaubles:broken_black_dragon_scale,2,1,2;" +
                            "bountifulbaubles:spectral_silt,8,1,7"
            );

            // 沉船地图

            SHIPWRECK_MAP_LOOT = builder.comment("沉船地图配置\n" +
                            "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define(
                    "shipwreckMapLoot",
                    "bountifulbaubles:potion_wormhole,3,1,2;" +
                            "bountifulbaubles:potion_recall,3,1,2;" +
                            "bountifulbaubles:magic_mirror,2,1,2;" +
                            "bountifulbaubles:broken_black_dragon_scale,2,1,2;" +
                            "bountifulbaubles:spectral_silt,8,1,7"
            );

            // 盔甲匠
            VILLAGE_ARMORER_LOOT = builder.comment("盔甲匠战利品配置\n" +
                    "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define("villageArmorerLoot", "");

            // 屠夫
            VILLAGE_BUTCHER_LOOT = builder.comment("屠夫战利品配置\n" +
                    "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define("villageButcherLoot", "");

            // 制图师
            VILLAGE_CARTOGRAPHER_LOOT = builder.comment("制图师战利品配置\n" +
                    "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define("villageCartographerLoot", "");

            // 平原村庄房屋
            VILLAGE_PLAINS_HOUSE_LOOT = builder.comment("平原村庄房屋配置\n" +
                    "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define("villagePlainsHouseLoot", "");

            // 渔夫
            VILLAGE_FISHER_LOOT = builder.comment("渔夫战利品配置\n" +
                    "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define("villageFisherLoot", "");

            // 制箭师
            VILLAGE_FLETCHER_LOOT = builder.comment("制箭师战利品配置\n" +
                    "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define("villageFletcherLoot", "");

            // 制革厂
            VILLAGE_TANNERY_LOOT = builder.comment("制革厂战利品配置\n" +
                    "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define("villageTanneryLoot", "");

            // 村庄图书馆
            VILLAGE_LIBRARY_LOOT = builder.comment("村庄图书馆配置\n" +
                    "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define("villageLibraryLoot", "");

            // 石匠
            VILLAGE_MASON_LOOT = builder.comment("石匠战利品配置\n" +
                    "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define("villageMasonLoot", "");

            // 牧羊人
            VILLAGE_SHEPHERD_LOOT = builder.comment("牧羊人战利品配置\n" +
                    "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define("villageShepherdLoot", "");

            // 工具匠
            VILLAGE_TOOLSMITH_LOOT = builder.comment("工具匠战利品配置\n" +
                    "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define("villageToolsmithLoot", "");

            // 武器匠
            VILLAGE_WEAPONSMITH_LOOT = builder.comment("武器匠战利品配置\n" +
                    "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define("villageWeaponsmithLoot", "");

            // 沙漠村庄房屋
            VILLAGE_DESERT_HOUSE_LOOT = builder.comment("沙漠村庄房屋配置\n" +
                    "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define("villageDesertHouseLoot", "");

            // 雪原村庄房屋
            VILLAGE_SNOWY_HOUSE_LOOT = builder.comment("雪原村庄房屋配置\n" +
                    "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define("villageSnowyHouseLoot", "");

            // 热带草原村庄房屋
            VILLAGE_SAVANNA_HOUSE_LOOT = builder.comment("热带草原村庄房屋配置\n" +
                    "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define("villageSavannaHouseLoot", "");

            // 针叶林村庄房屋
            VILLAGE_TAIGA_HOUSE_LOOT = builder.comment("针叶林村庄房屋配置\n" +
                    "格式：物品ID,权重,最小数量,最大数量（用分号分隔）").define("villageTaigaHouseLoot", "");


        }
        }
    /**
     * Defines a loot string option under the key configKey plus 'Loot', with a comment made of the
     * given text, the entry format and the structure id. For example, configKey desertPyramid
     * yields the key desertPyramidLoot, the same key the constructor writes out by hand.
     */
    private ModConfigSpec.ConfigValue<String> defineLoot(ModConfigSpec.Builder builder,
                                                         String configKey,
                                                         String structureId,
                                                         String comment,
                                                         String defaultValue) {
        // comment() is chained directly before define so the text attaches to this option.
        return builder.comment(comment + "\n格式：物品ID,权重,最小数量,最大数量（多个条目用分号分隔）\n" +
                        "结构ID：" + structureId)
                .define(configKey + "Loot", defaultValue);
    }

    //掉落表映射
    private static final Map<ResourceLocation, ModConfigSpec.ConfigValue<String>> LOOT_MAPPING = new HashMap<>();

    static {
        // This block runs after the first static block because static initializers execute top to
        // bottom, so COMMON is already set; placed above it, the first COMMON access would throw
        // on a null reference. A table id missing from this map is never read by loadLootConfig.
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/desert_pyramid"), COMMON.DESERT_PYRAMID_LOOT);
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/jungle_temple"), COMMON.JUNGLE_TEMPLE_LOOT);
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/abandoned_mineshaft"), COMMON.ABANDONED_MINESHAFT_LOOT);
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/stronghold_library"), COMMON.STRONGHOLD_LIBRARY_LOOT);
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/woodland_mansion"), COMMON.WOODLAND_MANSION_LOOT);
        // Village chest tables sit under the chests/village path, unlike the other structure
        // tables.
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/village/village_temple"), COMMON.VILLAGE_TEMPLE_LOOT);
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/shipwreck_treasure"), COMMON.SHIPWRECK_TREASURE_LOOT);
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/pillager_outpost"), COMMON.PILLAGER_OUTPOST_LOOT);
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/buried_treasure"), COMMON.BURIED_TREASURE_LOOT);
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/underwater_ruin_big"), COMMON.UNDERWATER_RUIN_BIG_LOOT);
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/underwater_ruin_small"), COMMON.UNDERWATER_RUIN_SMALL_LOOT);
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/igloo_chest"), COMMON.IGLOO_CHEST_LOOT);
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/bastion_treasure"), COMMON.BASTION_TREASURE_LOOT);
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/bastion_bridge"), COMMON.BASTION_BRIDGE_LOOT);
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/bastion_housing"), COMMON.BASTION_HOUSING_LOOT);
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/bastion_other"), COMMON.BASTION_OTHER_LOOT);
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/ruined_portal"), COMMON.RUINED_PORTAL_LOOT);
        // The table id is end_city_treasure, while the option is named END_CITY_LOOT.
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/end_city_treasure"), COMMON.END_CITY_LOOT);
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/ancient_city"), COMMON.ANCIENT_CITY_LOOT);


        // The dungeon and corridor strings carry non-empty defaults, unlike the fossil strings
        // just below.
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/simple_dungeon"), COMMON.SIMPLE_DUNGEON_LOOT);
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/stronghold_corridor"), COMMON.STRONGHOLD_CORRIDOR_LOOT);
        // Both fossil strings default to empty, so by default loadLootConfig adds no entry for
        // these two tables.
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/fossil_dinosaur"), COMMON.FOSSIL_DINOSAUR_LOOT);
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/fossil_mammal"), COMMON.FOSSIL_MAMMAL_LOOT);
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/shipwreck_supply"), COMMON.SHIPWRECK_SUPPLY_LOOT);
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/woodland_mansion_cartography"), COMMON.WOODLAND_CARTOGRAPHY_LOOT);
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/stronghold_crossing"), COMMON.STRONGHOLD_CROSSING_LOOT);
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/shipwreck_map"), COMMON.SHIPWRECK_MAP_LOOT);
        // All fourteen village profession and house strings mapped from here down default to empty
        // and are skipped on load until a value is set.
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/village/village_armorer"), COMMON.VILLAGE_ARMORER_LOOT);
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/village/village_butcher"), COMMON.VILLAGE_BUTCHER_LOOT);
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/village/village_cartographer"), COMMON.VILLAGE_CARTOGRAPHER_LOOT);
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/village/village_plains_house"), COMMON.VILLAGE_PLAINS_HOUSE_LOOT);
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/village/village_fisher"), COMMON.VILLAGE_FISHER_LOOT);
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/village/village_fletcher"), COMMON.VILLAGE_FLETCHER_LOOT);
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/village/village_tannery"), COMMON.VILLAGE_TANNERY_LOOT);
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/village/village_library"), COMMON.VILLAGE_LIBRARY_LOOT);
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/village/village_mason"), COMMON.VILLAGE_MASON_LOOT);
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/village/village_shepherd"), COMMON.VILLAGE_SHEPHERD_LOOT);
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/village/village_toolsmith"), COMMON.VILLAGE_TOOLSMITH_LOOT);
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/village/village_weaponsmith"), COMMON.VILLAGE_WEAPONSMITH_LOOT);
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/village/village_desert_house"), COMMON.VILLAGE_DESERT_HOUSE_LOOT);
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/village/village_snowy_house"), COMMON.VILLAGE_SNOWY_HOUSE_LOOT);
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/village/village_savanna_house"), COMMON.VILLAGE_SAVANNA_HOUSE_LOOT);
        // Last mapping; adding a new chest table needs a handle in CommonConfig, its define call
        // in the constructor and a put here.
        LOOT_MAPPING.put(ResourceLocation.parse("minecraft:chests/village/village_taiga_house"), COMMON.VILLAGE_TAIGA_HOUSE_LOOT);




    }

    //数据存储
    public static Map<ResourceLocation, List<LootEntry>> lootConfig = new HashMap<>();

    //配置加载
    public static void loadLootConfig() {
        // Empties the map in place first, so a table whose string became empty or wholly invalid
        // since the last load drops out instead of keeping stale entries; code holding this same
        // map instance sees the new content.
        lootConfig.clear();
        // Each mapped table is handled on its own, so the HashMap iteration order does not change
        // the result.
        LOOT_MAPPING.forEach((tableId, config) -> {
            // get() reads the value loaded at this moment, so lootConfig only reflects later
            // config changes if this method is called again.
            String configValue = config.get();
            // An empty string ends this table's handling and leaves no key for it; a
            // whitespace-only string is not empty and goes on to parsing instead.
            if (configValue.isEmpty()) return;

            // A bad entry is logged and dropped by the parser without discarding the valid entries
            // in the same string.
            List<LootEntry> entries = parseLootEntries(configValue);
            // A string whose entries all fail also leaves no key, so any key present maps to at
            // least one parsed entry.
            if (!entries.isEmpty()) {
                lootConfig.put(tableId, entries);
            }
        });
    }

    //解析规则
    private static List<LootEntry> parseLootEntries(String configValue) {
        // Builds a fresh list each call and never returns null; one malformed entry is logged and
        // skipped while the others are still parsed.
        List<LootEntry> entries = new ArrayList<>();
        // String.split drops trailing empty pieces, so a trailing semicolon adds nothing; an empty
        // piece between two semicolons splits into a single empty part and fails the field count
        // below.
        for (String entry : configValue.split(";")) {
            // For example 'bountifulbaubles:magic_mirror,2,1,2' gives four parts; 'x,1,2',
            // 'x,1,2,' (trailing empty dropped, three parts) and anything with a fifth field are
            // rejected.
            String[] parts = entry.split(",");

            // 验证字段数量
            if (parts.length != 4) {
                // Logged at warn level and skipped; later entries are still parsed.
                BountifulBaublesMod.LOGGER.warn("Invalid loot entry format: {}", entry);
                continue;
            }

            // Each part is trimmed, so spaces around commas or semicolons are tolerated.
            try {
                // ResourceLocation.parse places an id without a namespace under minecraft, so
                // 'magic_mirror' becomes minecraft:magic_mirror; characters it does not allow
                // raise ResourceLocationException.
                ResourceLocation itemId = ResourceLocation.parse(parts[0].trim());
                // Integer.parseInt rejects values such as '1.5' or empty text with
                // NumberFormatException; the id is parsed first, so an entry with both a bad id
                // and a bad number is reported as a bad id.
                int weight = Integer.parseInt(parts[1].trim());
                int minRolls = Integer.parseInt(parts[2].trim());
                // No range is checked: a zero or negative weight, or a min above the max, is
                // stored exactly as written.
                int maxRolls = Integer.parseInt(parts[3].trim());


                // The item id is only parsed, not looked up, so an id with no registered item is
                // still kept here.
                entries.add(new LootEntry(itemId, weight, minRolls, maxRolls));
            } catch (ResourceLocationException e) {
                // Caught inside the loop, per entry, so one bad id does not stop the rest from
                // being parsed.
                BountifulBaublesMod.LOGGER.error("Invalid resource location in loot entry: {}", entry, e);
            } catch (NumberFormatException e) {
                // Same per-entry handling for numbers that do not parse.
                BountifulBaublesMod.LOGGER.error("Invalid number format in loot entry: {}", entry, e);
            }
        }
        // May be empty when every entry failed; loadLootConfig stores no key in that case.
        return entries;
    }

    /**
     * Holds one parsed entry with public final fields set only by the constructor.
     */
    public static class LootEntry {
        /**
         * Parsed from the first field, with the minecraft namespace if none was given.
         */
        public final ResourceLocation itemId;
        /**
         * Second field, stored as written with no bounds.
         */
        public final int weight;
        /**
         * Third and fourth fields of the entry, kept in that order; they are not compared or
         * swapped.
         */
        public final int minRolls;
        public final int maxRolls;

        public LootEntry(ResourceLocation itemId, int weight, int minRolls, int maxRolls) {
            this.itemId = itemId;
            this.weight = weight;
            this.minRolls = minRolls;
            this.maxRolls = maxRolls;
        }
    }

    }
