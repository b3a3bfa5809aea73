/*
 * Runs chat commands on the local client in response to events received from an external app.
 * addEvents turns each event into a list of CommandData. getCommands looks up the event's script
 * lines, expands /loop and /random blocks through the recursive process helpers, turns /wait lines
 * into timed empty entries and fills %name%; then %target% is filled from the settings and the
 * list is queued in eventsList. setGameRules prepares the world so the commands can run, and
 * sendCommand sends them over the player's connection.
 */
package LorlaTec;

import LorlaTec.Data.CommandData;
import LorlaTec.EventsLogic.EventDataFromApp;
import LorlaTec.EventsLogic.EventNotify;
import LorlaTec.EventsLogic.EventRenderer;
import LorlaTec.EventsLogic.EventSocketReader;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.server.IntegratedServer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@SuppressWarnings("InstantiationOfUtilityClass")
public final class GarlaToCmdRunnerMod
{

    public static final Logger logger = LogManager.getLogger();

    /**
     * Maps a trigger file path to its key mapping. It is filled only in debug mode, by
     * onRegisterKeyMappingsEvent.
     */
    public static Map<String, KeyMapping> eventKeyTriggerDict = new HashMap<>();
    /**
     * Per-key pressed flags, keyed by the same file paths plus debugKeyName. Each flag starts
     * false when its mapping is registered.
     */
    public static Map<String, Boolean> keyManager = new HashMap<>();

    /**
     * Queue of pending events: one inner list per event, each holding that event's commands in
     * script order.
     */
    public static List<List<CommandData>> eventsList = new ArrayList<>();
    public static KeyMapping debugKey;
    public static String debugKeyName = "debugKey";

    /**
     * Listeners are attached only on the client distribution. On a dedicated server none of the
     * setup, key or renderer hooks are wired.
     */
    public GarlaToCmdRunnerMod(FMLJavaModLoadingContext context) {
        if(FMLEnvironment.dist == Dist.CLIENT) {
            logger.info("GarlaToCmdRunner init");

            BusGroup modBusGroup = context.getModBusGroup();
            FMLCommonSetupEvent.getBus(modBusGroup).addListener(this::setup);

            logger.info("GarlaToCmdRunner: init bus");

            RegisterKeyMappingsEvent.getBus(modBusGroup).addListener(this::onRegisterKeyMappingsEvent);
            initRenderer();
        }
    }

    @OnlyIn(Dist.CLIENT)
    private void initRenderer() {
        logger.info("GarlaToCmdRunner: init renderer");

        // Registered on the global Forge bus, unlike setup and key mappings, which listen on the
        // mod bus group.
        MinecraftForge.EVENT_BUS.register(new EventRenderer());
    }

    /**
     * Replaces the list with a new one instead of clearing it. A reference to the old list taken
     * earlier still sees the old entries.
     */
    public static void clearCommandsQueue() {
        eventsList = new ArrayList<>();
    }

    @OnlyIn(Dist.CLIENT)
    public static void sendCommand(String text, LocalPlayer player) {
        if(player == null) {
            logger.error("GarlaToCmdRunner sendCommand: player null");
            return;
        }
        // substring(1) drops the first character, the leading slash every stored command carries,
        // before passing the text to the connection.
        player.connection.sendCommand(text.substring(1));
    }

    @OnlyIn(Dist.CLIENT)
    public static void setGameRuleGriefing(LocalPlayer entity)
    {
        if(entity == null) {
            logger.info("GarlaToCmdRunner: player null, skip set game rule mobGriefing");
            return;
        }

        // Does nothing until settings are initialised. The griefing flag is read fresh from the
        // settings on each call, so a changed setting applies the next time this runs.
        if(SettingsManager.instance != null) {
            boolean isGriefingParam = SettingsManager.instance.getIsGriefing();
            Level world = Minecraft.getInstance().level;
            if(world == null) {
                logger.info("GarlaToCmdRunner: world null, skip set game rule mobGriefing");

                return;
            }

            if(isGriefingParam) {
                sendCommand("/gamerule mobGriefing true", entity);
            } else {
                sendCommand("/gamerule mobGriefing false", entity);
            }
        }
    }

    /**
     * Decides whether queued events may run. Singleplayer always may; otherwise the local player
     * needs permission level 2 or higher.
     */
    @OnlyIn(Dist.CLIENT)
    public static boolean isPlayerCanUseTell() {
        if (Minecraft.getInstance().isSingleplayer()) {
            return true;
        }
        LocalPlayer player = Minecraft.getInstance().player;
        return (player != null && player.getPermissionLevel() >= 2);
    }

    /**
     * On an integrated server this opens commands to all players and raises the local player to
     * level 4 before issuing rules. On a remote server it relies on whatever level the player
     * already has.
     */
    @OnlyIn(Dist.CLIENT)
    public static void setGameRules(LocalPlayer entity) {
        logger.info("GarlaToCmdRunner: try to set game rules");
        Level world = Minecraft.getInstance().level;
        if(world == null) {
            logger.info("GarlaToCmdRunner: world null, skip set game rules");

            return;
        }

        IntegratedServer server = Minecraft.getInstance().getSingleplayerServer();
        if (server == null) {
            logger.info("GarlaToCmdRunner: IntegratedServer null, skip enable cheats");
        } else {
            PlayerList players = server.getPlayerList();
            // Enables commands for everyone only if they are not already enabled.
            if(!players.isAllowCommandsForAllPlayers()) {
                logger.info("GarlaToCmdRunner: IntegratedServer enable cheats");
                players.setAllowCommandsForAllPlayers(true);
            }
            // Any level other than 4, lower or higher, triggers the grant below.
            int permissionLevel = server.getProfilePermissions(entity.getGameProfile());
            if(permissionLevel != 4)
            {
                logger.info("GarlaToCmdRunner: Set PermissionLevel 4");

                players.setAllowCommandsForAllPlayers(true);

                // Sets the level on the local player object, so the check below already sees 4 in
                // this same call.
                entity.setPermissionLevel(4);
            }
        }

        
        // Same test as isPlayerCanUseTell: singleplayer, or level 2 and above. Otherwise no rule
        // commands are sent.
        if(Minecraft.getInstance().isSingleplayer() || entity.getPermissionLevel() >= 2) {

            sendCommand("/gamerule sendCommandFeedback false", entity);
            sendCommand("/gamerule logAdminCommands false", entity);
            setGameRuleGriefing(entity);
        }
    }

    /**
     * Wrapper for callers with no player at hand. It reads the current local player, skips when
     * there is none, and logs instead of propagating any exception from setGameRules.
     */
    public static void safeSetGameRules() {
        try {
            LocalPlayer player = Minecraft.getInstance().player;
            if(player == null) {
                logger.error("GarlaToCmdRunner player null, skip rules");
                return;
            }
            setGameRules(player);
        }
        catch (Exception e) {
            logger.info("GarlaToCmdRunner->safeSetGameRules: error", e);
        }
    }

    /**
     * Sends one raw command as the current player. The text must start with the slash that
     * sendCommand strips.
     */
    @OnlyIn(Dist.CLIENT)
    public static void runCommand(String command) {
        logger.info("GarlaToCmdRunner: try to run command {}", command);
        LocalPlayer entity = Minecraft.getInstance().player;
        if(entity == null) {
            logger.info("GarlaToCmdRunner: player null, skip command");
            return;
        }

        sendCommand(command, entity);
    }

    /**
     * Each event is handled on its own: a failure is logged and the loop moves on to the next
     * event. Without permission, nothing is queued; the app is instead sent the need-op message.
     */
    public static void addEvents(List<EventDataFromApp> list) {

        for (var event: list) {
            try {
                if (isPlayerCanUseTell())
                {
                    eventsList.add(
                            getCommands(event).stream().map((CommandData data) -> {
                                // %target% is filled here, after getCommands has already filled
                                // %name%. The time of each entry, including wait entries, is
                                // copied unchanged.
                                String commandStr = data.command.replace(
                                        "%target%",
                                        SettingsManager.instance.getPlayers()
                                );

                                return new CommandData(commandStr, data.time);
                            }).collect(Collectors.toList())
                    );

                    // Sent only after the list was added. An exception while building the list
                    // skips both the queueing and the notification.
                    EventNotify.instance.notify(event);
                }
                else
                {
                    EventSocketReader.instance.sendNeedOpMsg();
                }
            }
            catch (Exception e) {
                logger.info("GarlaToCmdRunner: process event error: ", e);
            }
        }
    }

    /**
     * Turns a wait line into an empty command carrying a time. The first six characters, the
     * "/wait " prefix, are cut and the rest parsed, so "/wait 20" gives time 20. A non-numeric
     * value throws NumberFormatException, which getCommands catches and logs, dropping that line.
     */
    private static CommandData processWaitCommand(String command) {
        String number = command.substring(6);
        logger.info("GarlaToCmdRunner: target line number {}", number);
        long time = Long.parseLong(number.trim());
        logger.info("GarlaToCmdRunner: parsed number {}", time);
        return new CommandData("", time);
    }

    /**
     * Expands a /loop N block into commandsResult N times. It returns the index of the matching
     * /loop_end, or commands.length when none follows. The body is reparsed on every pass from
     * startIndex + 1, so a nested /random picks anew each time. Example: ["/loop 2", "/say a",
     * "/loop_end"] adds "/say a" twice and returns 2.
     */
    private static int processLoopCommand(String[] commands, int startIndex, List<String> commandsResult) {
        if (startIndex >= commands.length) {
            return startIndex;
        }
        String number = commands[startIndex].substring(6);
        logger.info("GarlaToCmdRunner: target line number {}", number);
        long count = Long.parseLong(number.trim());
        logger.info("GarlaToCmdRunner: parsed number {}", count);

        int i = startIndex;
        // Math.max(count, 1) runs the body once even for a count of 0 or less, so the returned
        // index still reaches /loop_end. The n < count check below then discards that pass.
        for (int n = 0; n < Math.max(count, 1); ++n) {
            logger.info("GarlaToCmdRunner: loop iteration {}", n);

            i = startIndex + 1;
            List<String> loopCommands = new ArrayList<>();
            for (; i < commands.length; ++i) {
                if (commands[i].startsWith("/loop_end")) {
                    logger.info("GarlaToCmdRunner: loop end");
                    break;
                }
                // A nested block returns the index of its last consumed line, and ++i moves past
                // it.
                i = processCommandBlock(commands, i, loopCommands);
            }
            if (n < count) {
                commandsResult.addAll(loopCommands);
            }
        }
        // The caller's own ++i then steps over the /loop_end line.
        return i;
    }

    /**
     * Picks exactly one line, uniformly, from those between /random and /random_end, and returns
     * the end marker's index. Lines inside are taken verbatim, so a /loop among them is not
     * expanded. A chosen /wait line is still converted later in getCommands.
     */
    private static int processRandomCommand(String[] commands, int startIndex, List<String> commandsResult) {
        if (startIndex >= commands.length) {
            return startIndex;
        }
        int i = startIndex + 1;
        List<String> randomCommands = new ArrayList<>();
        for (; i < commands.length; ++i) {
            if (commands[i].startsWith("/random_end")) {
                logger.info("GarlaToCmdRunner: random end");
                break;
            }

            logger.info("GarlaToCmdRunner: random element");

            randomCommands.add(commands[i]);
        }
        // A fresh Random on each call, with no fixed seed.
        Random rnd = new Random();
        int index = rnd.nextInt(randomCommands.size());
        commandsResult.add(randomCommands.get(index));
        return i;
    }

    /**
     * Dispatches one line. /loop and /random lines go to their block handlers, whose returned
     * index points at the block's last line. Any other line is appended as it is, and startIndex
     * is returned unchanged. A null array or a null line adds nothing.
     */
    private static int processCommandBlock(String[] commands, int startIndex, List<String> commandsResult) {
        if(commands == null) {
            logger.info("GarlaToCmdRunner: commands block error: null");
            return startIndex;
        }

        if (startIndex < commands.length) {
            String command = commands[startIndex];
            if(command == null) {
                logger.info("GarlaToCmdRunner: command error: null");
                return startIndex;
            }

            logger.info("GarlaToCmdRunner: command block: " + command);

            // Prefix tests, so the count or any other text after the keyword does not affect the
            // choice of handler.
            if (command.startsWith("/loop")) {
                logger.info("GarlaToCmdRunner: loop start");
                return processLoopCommand(commands, startIndex, commandsResult);
            } else if (command.startsWith("/random")) {
                logger.info("GarlaToCmdRunner: random start");
                return processRandomCommand(commands, startIndex, commandsResult);
            }
            commandsResult.add(command);
        }
        return startIndex;
    }

    /**
     * Only %name% is filled here, from the event's user name; the given time is kept.
     */
    private static CommandData processCommandParameters(String command, long time, EventDataFromApp event) {
        command = command.replace("%name%", event.UserName);
        return new CommandData(command, time);
    }

    /**
     * Builds the command list for one event in two passes: first block expansion into plain lines,
     * then conversion to CommandData. An error in either pass drops only the block or line that
     * failed.
     */
    private static List<CommandData> getCommands(EventDataFromApp event)
    {
        logger.info("GarlaToCmdRunner: try to add event {}", event);

        List<String> commandsList = new ArrayList<>();
        // The event id selects the script lines held by CommandsManager, which setup initialises.
        String[] commands = CommandsManager.getCommands(event.EventID);

        for (int i = 0; i < commands.length; ++i) {
            try {
                // The handler returns the last index it consumed, and the loop's ++i moves on to
                // the next line. If a block throws, i keeps its old value, so that block's inner
                // lines are then read one by one as ordinary lines.
                i = processCommandBlock(commands, i, commandsList);
            }
            catch (Exception e) {
                logger.error("GarlaToCmdRunner process block command error: ", e);
            }
        }

        List<CommandData> processedCommands = new ArrayList<>();
        for (var command: commandsList) {
            try {
                // Wait lines become timed empty entries; every other line is given time 0.
                if (command.startsWith("/wait")) {
                    processedCommands.add(processWaitCommand(command));
                } else {
                    processedCommands.add(processCommandParameters(command, 0, event));
                }
                logger.info("GarlaToCmdRunner: added " + command);
            }
            catch (Exception e) {
                logger.error("GarlaToCmdRunner process command error: ", e);
            }
        }
        return processedCommands;
    }

    /**
     * Order matters: SettingsManager must exist before its debug flag is read, and that flag
     * configures both the command and translation managers.
     */
    public void setup(final FMLCommonSetupEvent event)
    {
        logger.info("GarlaToCmdRunner: config setup");

        SettingsManager.init("");
        boolean isDebug = SettingsManager.instance.isDebug();
        CommandsManager.init(isDebug);
        TransManager.init(isDebug);
    }

    /**
     * Key mappings can be registered before setup runs, so settings are initialised here when
     * still missing. Outside debug mode no keys are registered.
     */
    public void onRegisterKeyMappingsEvent(final RegisterKeyMappingsEvent event) {

        logger.info("GarlaToCmdRunner: init keyManager");

        if(SettingsManager.instance == null) {
            SettingsManager.init("");
        }

        if (SettingsManager.instance.isDebug()) {
            final var fileName = "config/GarlaTo/events_key.txt";
            // The file path doubles as the map key and names the trigger file created below.
            eventKeyTriggerDict.put(fileName, new KeyMapping("Trigger event num5", 325, "GarlaToCmdRunner"));
            for(var keyVal: eventKeyTriggerDict.entrySet()) {
                String key = keyVal.getKey();
                KeyMapping val = keyVal.getValue();
                keyManager.put(key, false);

                try {
                    // Creates the parent directories, and an empty file when none exists yet. An
                    // I/O error is only logged, and the key is registered regardless.
                    File file = new File(key);
                    //noinspection ResultOfMethodCallIgnored
                    file.getParentFile().mkdirs();
                    if(!Files.exists(file.toPath())) {
                        (new PrintWriter(key)).close();
                    }
                } catch (IOException e) {
                    logger.info("GarlaToCmdRunner file create error: ", e);
                }

                event.register(val);
            }

            // A second debug-only key, tracked in keyManager under debugKeyName.
            debugKey = new KeyMapping("reload langs and commands",268, "GarlaToCmdRunner");

            keyManager.put(debugKeyName, false);

            event.register(debugKey);
        }
    }
}
