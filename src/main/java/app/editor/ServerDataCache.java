/*
 * Process-wide lazy holder for a list of server data. getInstance is synchronized, so concurrent
 * first calls still create only one instance.
 */
package app.editor;

import com.sollaren.graduationphotoeditor.model.ServerData;

import java.util.ArrayList;

public class ServerDataCache {
    public static ServerDataCache instance;
    /**
     * Stays null until some caller assigns it.
     */
    public ArrayList<ServerData> serverData;

    public synchronized static ServerDataCache getInstance() {
        if (instance == null) instance = new ServerDataCache();
        return instance;
    }
}
