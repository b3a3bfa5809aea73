/*
 * Reads a text file of event lines, turns each non-blank line into an EventDataFromApp and hands
 * the batch to the mod's event list. A missing file is created empty. The caller can have the file
 * emptied after reading, so the same lines are not processed twice.
 */
package LorlaTec.EventsLogic;

import LorlaTec.GarlaToCmdRunnerMod;

import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class EventReader {
    public static final EventReader instance = new EventReader();

    public List<String> readFileInList(String filePath, boolean isNeedClear)
    {
        // Stays an immutable empty list when the file is missing or reading fails, so callers get
        // no lines rather than null.
        List<String> lines = Collections.emptyList();
        try {
            Path path = Paths.get(filePath);
            if (Files.exists(path)) {
                lines = Files.readAllLines(path, StandardCharsets.UTF_8);
                // Wipes only when something was read; the lines read before the wipe are still
                // returned.
                if (isNeedClear && lines.size() != 0) {
                    //wipe file
                    new PrintWriter(filePath).close();
                }
            } else {
                 Files.createFile(path);
            }
        }
        catch (IOException e) {
            GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner read error: ", e);
        }
        return lines;
    }

    public boolean readEvent(String filePath, boolean isNeedClear)
    {
        List<String> list = readFileInList(filePath, isNeedClear);
        Iterator<String> itr = list.iterator();
        List<EventDataFromApp> eventsList = new ArrayList<EventDataFromApp>();
        while (itr.hasNext()) {
            try {
                String s = itr.next();
                if (s != null && !s.trim().isEmpty()) {
                    eventsList.add(new EventDataFromApp(s));
                }
            }
            catch (Exception e) {
                GarlaToCmdRunnerMod.logger.error("GarlaToCmdRunner readEvent: ", e);
                e.printStackTrace();

            }
        }
        // Returns true only when at least one non-blank line became an event.
        if (eventsList.size() > 0) {
            GarlaToCmdRunnerMod.addEvents(eventsList);
            return true;
        }
        return false;
    }
}
