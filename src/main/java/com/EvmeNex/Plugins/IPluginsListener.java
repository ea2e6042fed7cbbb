package com.EvmeNex.Plugins;

/** Receives the results of PGPluginsController's calls. */
public interface IPluginsListener {
    void OnOpenURL_Result(String result);
}
