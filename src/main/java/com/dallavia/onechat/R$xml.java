package com.dallavia.onechat;

/**
 * XML resource IDs. The file contents are reached only through Resources, for example getXml.
 */
public final class R$xml {
    private R$xml() {
    }

    public static int backup_rules = 2132082688;

    public static int data_extraction_rules = 2132082690;

    public static int network_security_config = 2132082692;
}
