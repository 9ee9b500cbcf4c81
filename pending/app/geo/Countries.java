/*
 * Builds a fixed, in-memory table of countries and territories once, when the class is first
 * initialized. The static block constructs one CountryInfo2 per entry from thirteen positional
 * literals, then passes every local, in ascending order of its two-letter code, to
 * CollectionUtils.listOf. The result goes into the single public field, which callers read
 * directly because the class has no methods. Several argument positions repeat across entries
 * (dialling numbers, currency codes, currency symbols, demonyms), so none of them can serve as a
 * lookup key. An exception thrown by any constructor call would abort class initialization, and
 * the table would then be unusable.
 */
package app.geo;

import java.util.List;

import util.CollectionUtils;

/**
 * Holds only static state. All of it is produced by the static initializer below, which the JVM
 * runs once, before the first read of the field.
 */
public final class Countries {

    /**
     * This is the only output of the class, and it is assigned exactly once, at the end of the
     * static block. `final` fixes only the reference. Whether the list's contents can be changed
     * depends on what CollectionUtils.listOf returns.
     */
    public static final List<CountryInfo2> countries;

    static {
        // Each entry passes thirteen positional arguments, read from this first one. They are: a
        // two-letter upper-case code, a three-letter upper-case code, an English name, a plural
        // demonym, a capital, an area as a String, a population as a long, a three-letter currency
        // code, a currency name, a currency symbol, a lower-case code, a string of four escaped
        // UTF-16 chars, and a dialling number cast to short. The escaped string is two surrogate
        // pairs, so its length() is 4 even though it holds two code points.
        CountryInfo2 ad = new CountryInfo2(
                "AD"
                , "AND"
                , "Andorra"
                , "Andorrans"
                , "Andorra la Vella"
                , "468"
                , 77265L
                , "EUR"
                , "Euro"
                , "€"
                , "ad"
                , "\uD83C\uDDE6\uD83C\uDDE9"
                , (short) 376
        );

        // The currency symbol here is in a non-Latin script. Any output path for these records
        // must therefore use a Unicode-capable encoding; an ASCII-only writer would replace or
        // drop such symbols.
        CountryInfo2 ae = new CountryInfo2(
                "AE"
                , "ARE"
                , "United Arab Emirates"
                , "Emirians"
                , "Abu Dhabi"
                , "83600"
                , 9890402L
                , "AED"
                , "United Arab Emirates Dirham"
                , "د.إ"
                , "ae"
                , "\uD83C\uDDE6\uD83C\uDDEA"
                , (short) 971
        );

        // Dialling numbers in the last position have one to three digits: 93 here, 1 for Antigua,
        // 994 for Azerbaijan. Code that formats them must not assume a fixed width. Every value
        // fits easily in a short, since the largest, 998, is far below 32767.
        CountryInfo2 af = new CountryInfo2(
                "AF"
                , "AFG"
                , "Afghanistan"
                , "Afghans"
                , "Kabul"
                , "652230"
                , 38928346L
                , "AFN"
                , "Afghan Afghani"
                , "؋"
                , "af"
                , "\uD83C\uDDE6\uD83C\uDDEB"
                , (short) 93
        );

        // Dialling number 1 appears here and again for AI, AS, BB, BM, BS, CA, DM, DO, GD, GU, JM,
        // KN, KY, LC, MP, MS, PR, SX, TC, TT, UM, US, VC, VG and VI. A lookup from dialling number
        // to one entry is therefore ambiguous.
        CountryInfo2 ag = new CountryInfo2(
                "AG"
                , "ATG"
                , "Antigua and Barbuda"
                , "Antiguans or Barbudans"
                , "Saint John's"
                , "442"
                , 97929L
                , "XCD"
                , "East Caribbean Dollar"
                , "$"
                , "ag"
                , "\uD83C\uDDE6\uD83C\uDDEC"
                , (short) 1
        );

        // XCD is shared by AG, AI, DM, GD, KN, LC, MS and VC. Grouping entries by the eighth
        // argument puts all eight under one currency.
        CountryInfo2 ai = new CountryInfo2(
                "AI"
                , "AIA"
                , "Anguilla"
                , "Anguillans"
                , "The Valley"
                , "91"
                , 15003L
                , "XCD"
                , "East Caribbean Dollar"
                , "$"
                , "ai"
                , "\uD83C\uDDE6\uD83C\uDDEE"
                , (short) 1
        );

        // The symbol "L" also appears for HN, MD and SZ, each with a different currency code. A
        // symbol alone cannot identify a currency.
        CountryInfo2 al = new CountryInfo2(
                "AL"
                , "ALB"
                , "Albania"
                , "Albanians"
                , "Tirana"
                , "28748"
                , 2877797L
                , "ALL"
                , "Albanian Lek"
                , "L"
                , "al"
                , "\uD83C\uDDE6\uD83C\uDDF1"
                , (short) 355
        );

        CountryInfo2 am = new CountryInfo2(
                "AM"
                , "ARM"
                , "Armenia"
                , "Armenians"
                , "Yerevan"
                , "29743"
                , 2963243L
                , "AMD"
                , "Armenian Dram"
                , "֏"
                , "am"
                , "\uD83C\uDDE6\uD83C\uDDF2"
                , (short) 374
        );

        // The area is a seven-digit string here, "1246700". Because areas are strings, they must
        // be parsed before any numeric comparison.
        CountryInfo2 ao = new CountryInfo2(
                "AO"
                , "AGO"
                , "Angola"
                , "Angolans"
                , "Luanda"
                , "1246700"
                , 32866272L
                , "AOA"
                , "Angolan Kwanza"
                , "Kz"
                , "ao"
                , "\uD83C\uDDE6\uD83C\uDDF4"
                , (short) 244
        );

        // This entry leaves the currency code, name and symbol as empty string literals rather
        // than null. The capital is the placeholder "-" and the population is 0L. Per-capita
        // arithmetic with this row divides by zero: 14000000 / 0 as long division throws
        // ArithmeticException, while as double division it yields Infinity. Dialling number 672 is
        // also used by HM and NF.
        CountryInfo2 aq = new CountryInfo2(
                "AQ"
                , "ATA"
                , "Antarctica"
                , "Antarctic residents"
                , "-"
                , "14000000"
                , 0L
                , ""
                , ""
                , ""
                , "aq"
                , "\uD83C\uDDE6\uD83C\uDDF6"
                , (short) 672
        );

        // The symbol "$" is carried by many entries with different currency codes (ARS here, USD,
        // AUD, CAD and more). Display code that needs to tell them apart must use the code, not
        // the symbol.
        CountryInfo2 ar = new CountryInfo2(
                "AR"
                , "ARG"
                , "Argentina"
                , "Argentines"
                , "Buenos Aires"
                , "2780400"
                , 45195774L
                , "ARS"
                , "Argentine Peso"
                , "$"
                , "ar"
                , "\uD83C\uDDE6\uD83C\uDDF7"
                , (short) 54
        );

        // This entry uses the USD currency with dialling number 1. USD appears across many
        // entries, from AS to VI.
        CountryInfo2 as = new CountryInfo2(
                "AS"
                , "ASM"
                , "American Samoa"
                , "American Samoans"
                , "Pago Pago"
                , "199"
                , 55191L
                , "USD"
                , "United States Dollar"
                , "$"
                , "as"
                , "\uD83C\uDDE6\uD83C\uDDF8"
                , (short) 1
        );

        // EUR is the currency code for dozens of entries, from AD through YT. Each of those
        // entries repeats the same name "Euro" and symbol "€".
        CountryInfo2 at = new CountryInfo2(
                "AT"
                , "AUT"
                , "Austria"
                , "Austrians"
                , "Vienna"
                , "83871"
                , 9006398L
                , "EUR"
                , "Euro"
                , "€"
                , "at"
                , "\uD83C\uDDE6\uD83C\uDDF9"
                , (short) 43
        );

        // AUD is shared with CC, CX, HM, KI, NF, NR and TV. Dialling number 61 is shared with CC
        // and CX.
        CountryInfo2 au = new CountryInfo2(
                "AU"
                , "AUS"
                , "Australia"
                , "Australians"
                , "Canberra"
                , "7741220"
                , 25499884L
                , "AUD"
                , "Australian Dollar"
                , "$"
                , "au"
                , "\uD83C\uDDE6\uD83C\uDDFA"
                , (short) 61
        );

        // Currency symbols vary in length from one char to several ("Afl" here, "Sh.So." for SO).
        // Layout code must not assume a single-character symbol.
        CountryInfo2 aw = new CountryInfo2(
                "AW"
                , "ABW"
                , "Aruba"
                , "Arubans"
                , "Oranjestad"
                , "180"
                , 106766L
                , "AWG"
                , "Aruban Florin"
                , "Afl"
                , "aw"
                , "\uD83C\uDDE6\uD83C\uDDFC"
                , (short) 297
        );

        // Dialling number 358 is shared with FI. Both entries also use EUR, so those two fields
        // together do not separate them.
        CountryInfo2 ax = new CountryInfo2(
                "AX"
                , "ALA"
                , "Aland Islands"
                , "Aland Islanders"
                , "Mariehamn"
                , "1552"
                , 30144L
                , "EUR"
                , "Euro"
                , "€"
                , "ax"
                , "\uD83C\uDDE6\uD83C\uDDFD"
                , (short) 358
        );

        CountryInfo2 az = new CountryInfo2(
                "AZ"
                , "AZE"
                , "Azerbaijan"
                , "Azerbaijanis"
                , "Baku"
                , "86600"
                , 10139177L
                , "AZN"
                , "Azerbaijani Manat"
                , "₼"
                , "az"
                , "\uD83C\uDDE6\uD83C\uDDFF"
                , (short) 994
        );

        // Currency names keep their own capitalization ("And" here), so case-sensitive comparisons
        // against external currency names can fail.
        CountryInfo2 ba = new CountryInfo2(
                "BA"
                , "BIH"
                , "Bosnia and Herzegovina"
                , "Bosnians or Herzegovinians"
                , "Sarajevo"
                , "51197"
                , 3280819L
                , "BAM"
                , "Bosnia And Herzegovina Convertible Mark"
                , "KM"
                , "ba"
                , "\uD83C\uDDE7\uD83C\uDDE6"
                , (short) 387
        );

        // Dialling number 1 again; this entry is one of the many that share the North American
        // prefix value listed at AG.
        CountryInfo2 bb = new CountryInfo2(
                "BB"
                , "BRB"
                , "Barbados"
                , "Barbadians"
                , "Bridgetown"
                , "430"
                , 287375L
                , "USD"
                , "United States Dollar"
                , "$"
                , "bb"
                , "\uD83C\uDDE7\uD83C\uDDE7"
                , (short) 1
        );

        // Populations are long literals. The largest in the table, CN at 1439323776, still fits in
        // an int, so the wider type is not needed for any current value.
        CountryInfo2 bd = new CountryInfo2(
                "BD"
                , "BGD"
                , "Bangladesh"
                , "Bangladeshis"
                , "Dhaka"
                , "143998"
                , 164689383L
                , "BDT"
                , "Bangladeshi Taka"
                , "৳"
                , "bd"
                , "\uD83C\uDDE7\uD83C\uDDE9"
                , (short) 880
        );

        CountryInfo2 be = new CountryInfo2(
                "BE"
                , "BEL"
                , "Belgium"
                , "Belgians"
                , "Brussels"
                , "30528"
                , 11589623L
                , "EUR"
                , "Euro"
                , "€"
                , "be"
                , "\uD83C\uDDE7\uD83C\uDDEA"
                , (short) 32
        );

        // XOF is shared by BF, BJ, CI, GW, ML, NE, SN and TG, all with the same name and the
        // symbol "CFA".
        CountryInfo2 bf = new CountryInfo2(
                "BF"
                , "BFA"
                , "Burkina Faso"
                , "Burkinabe"
                , "Ouagadougou"
                , "274200"
                , 20903273L
                , "XOF"
                , "Cfa Franc Bceao"
                , "CFA"
                , "bf"
                , "\uD83C\uDDE7\uD83C\uDDEB"
                , (short) 226
        );

        CountryInfo2 bg = new CountryInfo2(
                "BG"
                , "BGR"
                , "Bulgaria"
                , "Bulgarians"
                , "Sofia"
                , "110879"
                , 6948445L
                , "BGN"
                , "Bulgarian Lev"
                , "лв"
                , "bg"
                , "\uD83C\uDDE7\uD83C\uDDEC"
                , (short) 359
        );

        // The symbol "BD" equals the two-letter code of Bangladesh. Other symbol strings collide
        // with codes in the same way ("SR" for SA and SC, "SD" for SD and SS). A search that scans
        // several fields at once can therefore match the wrong entry.
        CountryInfo2 bh = new CountryInfo2(
                "BH"
                , "BHR"
                , "Bahrain"
                , "Bahrainis"
                , "Manama"
                , "760"
                , 1701575L
                , "BHD"
                , "Bahraini Dinar"
                , "BD"
                , "bh"
                , "\uD83C\uDDE7\uD83C\uDDED"
                , (short) 973
        );

        CountryInfo2 bi = new CountryInfo2(
                "BI"
                , "BDI"
                , "Burundi"
                , "Burundians"
                , "Bujumbura"
                , "27830"
                , 11890784L
                , "BIF"
                , "Burundian Franc"
                , "FBu"
                , "bi"
                , "\uD83C\uDDE7\uD83C\uDDEE"
                , (short) 257
        );

        // Capitals may contain hyphens, spaces and apostrophes ("Porto-Novo" here, "Saint John's"
        // for AG). Any delimiter-based serialization must quote or escape them.
        CountryInfo2 bj = new CountryInfo2(
                "BJ"
                , "BEN"
                , "Benin"
                , "Beninese"
                , "Porto-Novo"
                , "112622"
                , 12123200L
                , "XOF"
                , "Cfa Franc Bceao"
                , "CFA"
                , "bj"
                , "\uD83C\uDDE7\uD83C\uDDEF"
                , (short) 229
        );

        // Dialling number 590 is shared with GP and MF. All three also use EUR.
        CountryInfo2 bl = new CountryInfo2(
                "BL"
                , "BLM"
                , "Saint Barthelemy"
                , "Barthelemois"
                , "Gustavia"
                , "21"
                , 9877L
                , "EUR"
                , "Euro"
                , "€"
                , "gp"
                , "\uD83C\uDDE7\uD83C\uDDF1"
                , (short) 590
        );

        CountryInfo2 bm = new CountryInfo2(
                "BM"
                , "BMU"
                , "Bermuda"
                , "Bermudians"
                , "Hamilton"
                , "54"
                , 62278L
                , "BMD"
                , "Bermudian Dollar"
                , "$"
                , "bm"
                , "\uD83C\uDDE7\uD83C\uDDF2"
                , (short) 1
        );

        CountryInfo2 bn = new CountryInfo2(
                "BN"
                , "BRN"
                , "Brunei Darussalam"
                , "Bruneians"
                , "Bandar Seri Begawan"
                , "5765"
                , 437479L
                , "SGD"
                , "Brunei Dollar"
                , "$"
                , "bn"
                , "\uD83C\uDDE7\uD83C\uDDF3"
                , (short) 673
        );

        // Names may carry parenthesized qualifiers, for example this one and those of CC, CD, FK,
        // FM, IR, KP, KR, MD, MF, SX, TW, VE, VG and VI. Sorting or prefix matching on the name
        // sees the qualifier as part of the text.
        CountryInfo2 bo = new CountryInfo2(
                "BO"
                , "BOL"
                , "Bolivia (Plurinational State of)"
                , "Bolivians"
                , "Sucre"
                , "1098581"
                , 11673021L
                , "BOB"
                , "Boliviano"
                , "Bs"
                , "bo"
                , "\uD83C\uDDE7\uD83C\uDDF4"
                , (short) 591
        );

        // The name contains a comma, as do those of PS, SH and TZ. CSV-style output must quote
        // this field. Dialling number 599 is shared with CW.
        CountryInfo2 bq = new CountryInfo2(
                "BQ"
                , "BES"
                , "Bonaire, Sint Eustatius and Saba"
                , "Bonaire Dutch"
                , "Kralendijk"
                , "328"
                , 26223L
                , "USD"
                , "United States Dollar"
                , "$"
                , "bq"
                , "\uD83C\uDDE7\uD83C\uDDF6"
                , (short) 599
        );

        // The area, "8514877", compared as a string, sorts before "9984670" (CA) but also before
        // "9" alone, because comparison is character by character. Numeric ordering requires
        // parsing.
        CountryInfo2 br = new CountryInfo2(
                "BR"
                , "BRA"
                , "Brazil"
                , "Brazilians"
                , "Brasilia"
                , "8514877"
                , 212559417L
                , "BRL"
                , "Brazilian Real"
                , "Cz$"
                , "br"
                , "\uD83C\uDDE7\uD83C\uDDF7"
                , (short) 55
        );

        // Dialling number 1 again. BS carries its own currency code, BSD, so the currency code
        // distinguishes it from the other number-1 entries where the dialling number cannot.
        CountryInfo2 bs = new CountryInfo2(
                "BS"
                , "BHS"
                , "Bahamas"
                , "Bahamians"
                , "Nassau"
                , "13880"
                , 393244L
                , "BSD"
                , "Bahamian Dollar"
                , "$"
                , "bs"
                , "\uD83C\uDDE7\uD83C\uDDF8"
                , (short) 1
        );

        // The eighth argument, "BTN", equals this entry's own three-letter code; MK has the same
        // overlap with "MKD". A single set holding both country and currency codes would see one
        // value where there are two meanings.
        CountryInfo2 bt = new CountryInfo2(
                "BT"
                , "BTN"
                , "Bhutan"
                , "Bhutanese"
                , "Thimphu"
                , "38394"
                , 771608L
                , "BTN"
                , "Bhutanese Ngultrum"
                , "Nu."
                , "bt"
                , "\uD83C\uDDE7\uD83C\uDDF9"
                , (short) 975
        );

        // The demonym is an empty literal, the capital is "-", and the population is 0L. Dialling
        // number 47 is shared with NO and SJ. NO uses the same currency name, "Norwegian Kroner",
        // while SJ spells it "Norwegian Krone" under the same code, NOK.
        CountryInfo2 bv = new CountryInfo2(
                "BV"
                , "BVT"
                , "Bouvet Island"
                , ""
                , "-"
                , "49"
                , 0L
                , "NOK"
                , "Norwegian Kroner"
                , "kr"
                , "bv"
                , "\uD83C\uDDE7\uD83C\uDDFB"
                , (short) 47
        );

        CountryInfo2 bw = new CountryInfo2(
                "BW"
                , "BWA"
                , "Botswana"
                , "Motswana"
                , "Gaborone"
                , "581730"
                , 2351627L
                , "BWP"
                , "Botswana Pula"
                , "P"
                , "bw"
                , "\uD83C\uDDE7\uD83C\uDDFC"
                , (short) 267
        );

        // The symbol "Br" is also used by ET under a different currency code.
        CountryInfo2 by = new CountryInfo2(
                "BY"
                , "BLR"
                , "Belarus"
                , "Belarusians"
                , "Minsk"
                , "207600"
                , 9449323L
                , "BYR"
                , "Belarusian Ruble"
                , "Br"
                , "by"
                , "\uD83C\uDDE7\uD83C\uDDFE"
                , (short) 375
        );

        CountryInfo2 bz = new CountryInfo2(
                "BZ"
                , "BLZ"
                , "Belize"
                , "Belizeans"
                , "Belmopan"
                , "22966"
                , 397628L
                , "BZD"
                , "Belize Dollar"
                , "$"
                , "bz"
                , "\uD83C\uDDE7\uD83C\uDDFF"
                , (short) 501
        );

        // Dialling number 1 is shared here with the United States and many Caribbean entries. The
        // area, "9984670", is one of the largest in the table after RU.
        CountryInfo2 ca = new CountryInfo2(
                "CA"
                , "CAN"
                , "Canada"
                , "Canadians"
                , "Ottawa"
                , "9984670"
                , 37742154L
                , "CAD"
                , "Canadian Dollar"
                , "$"
                , "ca"
                , "\uD83C\uDDE8\uD83C\uDDE6"
                , (short) 1
        );

        // Population 555 with dialling number 61 and AUD. Every one of those three values also
        // appears on AU and CX.
        CountryInfo2 cc = new CountryInfo2(
                "CC"
                , "CCK"
                , "Cocos (Keeling) Islands"
                , "Cocos Islanders"
                , "West Island"
                , "14"
                , 555L
                , "AUD"
                , "Australian Dollar"
                , "$"
                , "cc"
                , "\uD83C\uDDE8\uD83C\uDDE8"
                , (short) 61
        );

        // The demonym "Congolese" is shared with CG. The demonym position is not unique either:
        // other repeats include "Dominicans" (DM, DO), "Koreans" (KP, KR), "British" (GB, IO),
        // "French" (FR, TF) and "Channel Islanders" (GG, JE).
        CountryInfo2 cd = new CountryInfo2(
                "CD"
                , "COD"
                , "Congo (Democratic Republic of the)"
                , "Congolese"
                , "Kinshasa"
                , "2344858"
                , 89561403L
                , "CDF"
                , "Congolese Franc"
                , "FCFA"
                , "cd"
                , "\uD83C\uDDE8\uD83C\uDDE9"
                , (short) 243
        );

        // XAF is shared by CF, CG, CM, GA, GQ and TD, all named "Cfa Franc Beac" with the symbol
        // "FCFA".
        CountryInfo2 cf = new CountryInfo2(
                "CF"
                , "CAF"
                , "Central African Republic"
                , "Central Africans"
                , "Bangui"
                , "622984"
                , 4829767L
                , "XAF"
                , "Cfa Franc Beac"
                , "FCFA"
                , "cf"
                , "\uD83C\uDDE8\uD83C\uDDEB"
                , (short) 236
        );

        CountryInfo2 cg = new CountryInfo2(
                "CG"
                , "COG"
                , "Congo"
                , "Congolese"
                , "Brazzaville"
                , "342000"
                , 5518087L
                , "XAF"
                , "Cfa Franc Beac"
                , "FCFA"
                , "cg"
                , "\uD83C\uDDE8\uD83C\uDDEC"
                , (short) 242
        );

        // CHF is shared with LI, with the same name and the symbol "Fr.". Symbols may end in a
        // period, which trimming or sentence-building code should keep.
        CountryInfo2 ch = new CountryInfo2(
                "CH"
                , "CHE"
                , "Switzerland"
                , "Swiss"
                , "Bern"
                , "41277"
                , 8654622L
                , "CHF"
                , "Swiss Franc"
                , "Fr."
                , "ch"
                , "\uD83C\uDDE8\uD83C\uDDED"
                , (short) 41
        );

        // The name contains an apostrophe, as do KP's and LA's. Strings built for SQL or quoted
        // formats need escaping.
        CountryInfo2 ci = new CountryInfo2(
                "CI"
                , "CIV"
                , "Cote d'Ivoire"
                , "Ivorians"
                , "Yamoussoukro"
                , "322463"
                , 26378274L
                , "XOF"
                , "Cfa Franc Bceao"
                , "CFA"
                , "ci"
                , "\uD83C\uDDE8\uD83C\uDDEE"
                , (short) 225
        );

        // NZD is shared with NU, NZ, PN and TK.
        CountryInfo2 ck = new CountryInfo2(
                "CK"
                , "COK"
                , "Cook Islands"
                , "Cook Islanders"
                , "Avarua"
                , "236"
                , 17564L
                , "NZD"
                , "New Zealand Dollar"
                , "$"
                , "ck"
                , "\uD83C\uDDE8\uD83C\uDDF0"
                , (short) 682
        );

        CountryInfo2 cl = new CountryInfo2(
                "CL"
                , "CHL"
                , "Chile"
                , "Chileans"
                , "Santiago"
                , "756102"
                , 19116201L
                , "CLP"
                , "Chilean Peso"
                , "$"
                , "cl"
                , "\uD83C\uDDE8\uD83C\uDDF1"
                , (short) 56
        );

        CountryInfo2 cm = new CountryInfo2(
                "CM"
                , "CMR"
                , "Cameroon"
                , "Cameroonians"
                , "Yaounde"
                , "475440"
                , 26545863L
                , "XAF"
                , "Cfa Franc Beac"
                , "FCFA"
                , "cm"
                , "\uD83C\uDDE8\uD83C\uDDF2"
                , (short) 237
        );

        // This is the largest population in the table. The currency symbol "¥" is also used by JP,
        // so the symbol maps to two currency codes.
        CountryInfo2 cn = new CountryInfo2(
                "CN"
                , "CHN"
                , "China"
                , "Chinese"
                , "Beijing"
                , "9596961"
                , 1439323776L
                , "CNY"
                , "Chinese Yuan Renminbi"
                , "¥"
                , "cn"
                , "\uD83C\uDDE8\uD83C\uDDF3"
                , (short) 86
        );

        CountryInfo2 co = new CountryInfo2(
                "CO"
                , "COL"
                , "Colombia"
                , "Colombians"
                , "Bogota"
                , "1138910"
                , 50882891L
                , "COP"
                , "Colombian Peso"
                , "$"
                , "co"
                , "\uD83C\uDDE8\uD83C\uDDF4"
                , (short) 57
        );

        CountryInfo2 cr = new CountryInfo2(
                "CR"
                , "CRI"
                , "Costa Rica"
                , "Costa Ricans"
                , "San Jose"
                , "51100"
                , 5094118L
                , "CRC"
                , "Costa Rican Colon"
                , "₡"
                , "cr"
                , "\uD83C\uDDE8\uD83C\uDDF7"
                , (short) 506
        );

        CountryInfo2 cu = new CountryInfo2(
                "CU"
                , "CUB"
                , "Cuba"
                , "Cubans"
                , "Havana"
                , "110860"
                , 11326616L
                , "CUC"
                , "Cuban Convertible Peso"
                , "$"
                , "cu"
                , "\uD83C\uDDE8\uD83C\uDDFA"
                , (short) 53
        );

        CountryInfo2 cv = new CountryInfo2(
                "CV"
                , "CPV"
                , "Cabo Verde"
                , "Cabo Verdeans"
                , "Praia"
                , "4033"
                , 555987L
                , "CVE"
                , "Cape Verde Escudo"
                , "$"
                , "cv"
                , "\uD83C\uDDE8\uD83C\uDDFB"
                , (short) 238
        );

        // The name contains a non-ASCII letter while the demonym "Curacaoans" does not. An
        // ASCII-folded search for "Curacao" matches only the demonym unless the name is normalized
        // first. ANG, with its symbol, is shared with SX.
        CountryInfo2 cw = new CountryInfo2(
                "CW"
                , "CUW"
                , "Curaçao"
                , "Curacaoans"
                , "Willemstad"
                , "444"
                , 164093L
                , "ANG"
                , "Nl Antillian Guilder"
                , "ƒ"
                , "cw"
                , "\uD83C\uDDE8\uD83C\uDDFC"
                , (short) 599
        );

        CountryInfo2 cx = new CountryInfo2(
                "CX"
                , "CXR"
                , "Christmas Island"
                , "Christmas Islanders"
                , "Flying Fish Cove"
                , "135"
                , 1955L
                , "AUD"
                , "Australian Dollar"
                , "$"
                , "cx"
                , "\uD83C\uDDE8\uD83C\uDDFD"
                , (short) 61
        );

        CountryInfo2 cy = new CountryInfo2(
                "CY"
                , "CYP"
                , "Cyprus"
                , "Cypriots"
                , "Nicosia"
                , "9251"
                , 1207359L
                , "EUR"
                , "Euro"
                , "€"
                , "cy"
                , "\uD83C\uDDE8\uD83C\uDDFE"
                , (short) 357
        );

        // This symbol contains a diacritic. Fonts and encodings that lack it will render it
        // incorrectly.
        CountryInfo2 cz = new CountryInfo2(
                "CZ"
                , "CZE"
                , "Czechia"
                , "Czechs"
                , "Prague"
                , "78867"
                , 10708981L
                , "CZK"
                , "Czech Koruna"
                , "Kč"
                , "cz"
                , "\uD83C\uDDE8\uD83C\uDDFF"
                , (short) 420
        );

        CountryInfo2 de = new CountryInfo2(
                "DE"
                , "DEU"
                , "Germany"
                , "Germans"
                , "Berlin"
                , "357022"
                , 83783942L
                , "EUR"
                , "Euro"
                , "€"
                , "de"
                , "\uD83C\uDDE9\uD83C\uDDEA"
                , (short) 49
        );

        // The capital string equals the name here. The same is true of GI, KW, LU, MC, PA, SG and
        // SM, so a match on "Djibouti" alone does not say which field it came from.
        CountryInfo2 dj = new CountryInfo2(
                "DJ"
                , "DJI"
                , "Djibouti"
                , "Djiboutians"
                , "Djibouti"
                , "23200"
                , 988000L
                , "DJF"
                , "Djiboutian Franc"
                , "Fdj"
                , "dj"
                , "\uD83C\uDDE9\uD83C\uDDEF"
                , (short) 253
        );

        // DKK appears with the symbol "kr." here and on GL, but with "kr" on FO. The same currency
        // code therefore does not always carry the same symbol string.
        CountryInfo2 dk = new CountryInfo2(
                "DK"
                , "DNK"
                , "Denmark"
                , "Danes"
                , "Copenhagen"
                , "43094"
                , 5792202L
                , "DKK"
                , "Danish Krone"
                , "kr."
                , "dk"
                , "\uD83C\uDDE9\uD83C\uDDF0"
                , (short) 45
        );

        // The demonym "Dominicans" is shared with DO, and both entries have dialling number 1.
        CountryInfo2 dm = new CountryInfo2(
                "DM"
                , "DMA"
                , "Dominica"
                , "Dominicans"
                , "Roseau"
                , "751"
                , 71986L
                , "XCD"
                , "East Caribbean Dollar"
                , "$"
                , "dm"
                , "\uD83C\uDDE9\uD83C\uDDF2"
                , (short) 1
        );

        // The local is named do_ because `do` is a reserved word in Java and cannot be a variable
        // name. The eleventh argument still spells "do".
        CountryInfo2 do_ = new CountryInfo2(
                "DO"
                , "DOM"
                , "Dominican Republic"
                , "Dominicans"
                , "Santo Domingo"
                , "48670"
                , 10847910L
                , "DOP"
                , "Dominican Peso"
                , "$"
                , "do"
                , "\uD83C\uDDE9\uD83C\uDDF4"
                , (short) 1
        );

        CountryInfo2 dz = new CountryInfo2(
                "DZ"
                , "DZA"
                , "Algeria"
                , "Algerians"
                , "Algiers"
                , "2381741"
                , 43851044L
                , "DZD"
                , "Algerian Dinar"
                , "DA"
                , "dz"
                , "\uD83C\uDDE9\uD83C\uDDFF"
                , (short) 213
        );

        // USD, with dialling number 593. Sharing a currency code does not imply a shared dialling
        // number.
        CountryInfo2 ec = new CountryInfo2(
                "EC"
                , "ECU"
                , "Ecuador"
                , "Ecuadorians"
                , "Quito"
                , "283561"
                , 17643054L
                , "USD"
                , "United States Dollar"
                , "$"
                , "ec"
                , "\uD83C\uDDEA\uD83C\uDDE8"
                , (short) 593
        );

        CountryInfo2 ee = new CountryInfo2(
                "EE"
                , "EST"
                , "Estonia"
                , "Estonians"
                , "Tallinn"
                , "45228"
                , 1326535L
                , "EUR"
                , "Euro"
                , "€"
                , "ee"
                , "\uD83C\uDDEA\uD83C\uDDEA"
                , (short) 372
        );

        // The symbol mixes a Latin letter with a non-ASCII pound sign.
        CountryInfo2 eg = new CountryInfo2(
                "EG"
                , "EGY"
                , "Egypt"
                , "Egyptians"
                , "Cairo"
                , "1001450"
                , 102334404L
                , "EGP"
                , "Egyptian Pound"
                , "E£"
                , "eg"
                , "\uD83C\uDDEA\uD83C\uDDEC"
                , (short) 20
        );

        // Both MAD and dialling number 212 are shared with MA. The capital string contains " / "
        // between two spellings, so splitting on "/" would break it into two parts.
        CountryInfo2 eh = new CountryInfo2(
                "EH"
                , "ESH"
                , "Western Sahara"
                , "Sahrawis"
                , "Laayoune / El Aaiun"
                , "266000"
                , 597339L
                , "MAD"
                , "Moroccan Dirham"
                , "DH"
                , "eh"
                , "\uD83C\uDDEA\uD83C\uDDED"
                , (short) 212
        );

        CountryInfo2 er = new CountryInfo2(
                "ER"
                , "ERI"
                , "Eritrea"
                , "Eritreans"
                , "Asmara"
                , "117600"
                , 3546421L
                , "ERN"
                , "Eritrean Nakfa"
                , "Nkf"
                , "er"
                , "\uD83C\uDDEA\uD83C\uDDF7"
                , (short) 291
        );

        CountryInfo2 es = new CountryInfo2(
                "ES"
                , "ESP"
                , "Spain"
                , "Spaniards"
                , "Madrid"
                , "505370"
                , 46754778L
                , "EUR"
                , "Euro"
                , "€"
                , "es"
                , "\uD83C\uDDEA\uD83C\uDDF8"
                , (short) 34
        );

        // The symbol "Br" is also used by BY, under BYR.
        CountryInfo2 et = new CountryInfo2(
                "ET"
                , "ETH"
                , "Ethiopia"
                , "Ethiopians"
                , "Addis Ababa"
                , "1104300"
                , 114963588L
                , "ETB"
                , "Ethiopian Birr"
                , "Br"
                , "et"
                , "\uD83C\uDDEA\uD83C\uDDF9"
                , (short) 251
        );

        // Dialling number 358 is shared with AX.
        CountryInfo2 fi = new CountryInfo2(
                "FI"
                , "FIN"
                , "Finland"
                , "Finns"
                , "Helsinki"
                , "338145"
                , 5540720L
                , "EUR"
                , "Euro"
                , "€"
                , "fi"
                , "\uD83C\uDDEB\uD83C\uDDEE"
                , (short) 358
        );

        CountryInfo2 fj = new CountryInfo2(
                "FJ"
                , "FJI"
                , "Fiji"
                , "Fijians"
                , "Suva"
                , "18274"
                , 896445L
                , "FJD"
                , "Fijian Dollar"
                , "$"
                , "fj"
                , "\uD83C\uDDEB\uD83C\uDDEF"
                , (short) 679
        );

        // Dialling number 500 is shared with GS. The name carries a parenthesized alternative.
        CountryInfo2 fk = new CountryInfo2(
                "FK"
                , "FLK"
                , "Falkland Islands (Malvinas)"
                , "Falkland Islanders"
                , "Stanley"
                , "12173"
                , 3480L
                , "FKP"
                , "Falkland Islands Pound"
                , "£"
                , "fk"
                , "\uD83C\uDDEB\uD83C\uDDF0"
                , (short) 500
        );

        CountryInfo2 fm = new CountryInfo2(
                "FM"
                , "FSM"
                , "Micronesia (Federated States of)"
                , "Micronesians"
                , "Palikir"
                , "702"
                , 548914L
                , "USD"
                , "United States Dollar"
                , "$"
                , "fm"
                , "\uD83C\uDDEB\uD83C\uDDF2"
                , (short) 691
        );

        // DKK here uses the symbol "kr", without the period used by DK and GL.
        CountryInfo2 fo = new CountryInfo2(
                "FO"
                , "FRO"
                , "Faroe Islands"
                , "Faroese"
                , "Torshavn"
                , "1393"
                , 48863L
                , "DKK"
                , "Danish Krone"
                , "kr"
                , "fo"
                , "\uD83C\uDDEB\uD83C\uDDF4"
                , (short) 298
        );

        // The demonym "French" is shared with TF.
        CountryInfo2 fr = new CountryInfo2(
                "FR"
                , "FRA"
                , "France"
                , "French"
                , "Paris"
                , "643801"
                , 65273511L
                , "EUR"
                , "Euro"
                , "€"
                , "fr"
                , "\uD83C\uDDEB\uD83C\uDDF7"
                , (short) 33
        );

        CountryInfo2 ga = new CountryInfo2(
                "GA"
                , "GAB"
                , "Gabon"
                , "Gabonese"
                , "Libreville"
                , "267667"
                , 2225734L
                , "XAF"
                , "Cfa Franc Beac"
                , "FCFA"
                , "ga"
                , "\uD83C\uDDEC\uD83C\uDDE6"
                , (short) 241
        );

        // GBP is named "British Pound" here and on IM, IO and JE, but "Pound Sterling" on GG and
        // GS. Grouping by currency name splits one code into two groups. Dialling number 44 is
        // shared with GG, IM and JE.
        CountryInfo2 gb = new CountryInfo2(
                "GB"
                , "GBR"
                , "United Kingdom of Great Britain and Northern Ireland"
                , "British"
                , "London"
                , "243610"
                , 67886011L
                , "GBP"
                , "British Pound"
                , "£"
                , "gb"
                , "\uD83C\uDDEC\uD83C\uDDE7"
                , (short) 44
        );

        CountryInfo2 gd = new CountryInfo2(
                "GD"
                , "GRD"
                , "Grenada"
                , "Grenadians"
                , "Saint George's"
                , "344"
                , 112523L
                , "XCD"
                , "East Caribbean Dollar"
                , "$"
                , "gd"
                , "\uD83C\uDDEC\uD83C\uDDE9"
                , (short) 1
        );

        CountryInfo2 ge = new CountryInfo2(
                "GE"
                , "GEO"
                , "Georgia"
                , "Georgians"
                , "Tbilisi"
                , "69700"
                , 3989167L
                , "GEL"
                , "Georgian Lari"
                , "₾"
                , "ge"
                , "\uD83C\uDDEC\uD83C\uDDEA"
                , (short) 995
        );

        CountryInfo2 gf = new CountryInfo2(
                "GF"
                , "GUF"
                , "French Guiana"
                , "French Guianese"
                , "Cayenne"
                , "86504"
                , 298682L
                , "EUR"
                , "Euro"
                , "€"
                , "gf"
                , "\uD83C\uDDEC\uD83C\uDDEB"
                , (short) 594
        );

        // This entry uses "Pound Sterling" for GBP. It shares dialling number 44 and the demonym
        // "Channel Islanders" with JE.
        CountryInfo2 gg = new CountryInfo2(
                "GG"
                , "GGY"
                , "Guernsey"
                , "Channel Islanders"
                , "Saint Peter Port"
                , "78"
                , 63155L
                , "GBP"
                , "Pound Sterling"
                , "£"
                , "gg"
                , "\uD83C\uDDEC\uD83C\uDDEC"
                , (short) 44
        );

        // The symbol combines ASCII letters with a non-ASCII character.
        CountryInfo2 gh = new CountryInfo2(
                "GH"
                , "GHA"
                , "Ghana"
                , "Ghanaians"
                , "Accra"
                , "238533"
                , 31072940L
                , "GHS"
                , "Ghanaian New Cedi"
                , "GH₵"
                , "gh"
                , "\uD83C\uDDEC\uD83C\uDDED"
                , (short) 233
        );

        // The area "6" is among the smallest; only VA ("0.44") and MC ("2") are lower.
        CountryInfo2 gi = new CountryInfo2(
                "GI"
                , "GIB"
                , "Gibraltar"
                , "Gibraltarians"
                , "Gibraltar"
                , "6"
                , 33691L
                , "GIP"
                , "Gibraltar Pound"
                , "£"
                , "gi"
                , "\uD83C\uDDEC\uD83C\uDDEE"
                , (short) 350
        );

        // DKK uses the symbol "kr." here, as on DK.
        CountryInfo2 gl = new CountryInfo2(
                "GL"
                , "GRL"
                , "Greenland"
                , "Greenlanders"
                , "Nuuk"
                , "2166086"
                , 56770L
                , "DKK"
                , "Danish Krone"
                , "kr."
                , "gl"
                , "\uD83C\uDDEC\uD83C\uDDF1"
                , (short) 299
        );

        CountryInfo2 gm = new CountryInfo2(
                "GM"
                , "GMB"
                , "Gambia"
                , "Gambians"
                , "Banjul"
                , "11295"
                , 2416668L
                , "GMD"
                , "Gambian Dalasi"
                , "D"
                , "gm"
                , "\uD83C\uDDEC\uD83C\uDDF2"
                , (short) 220
        );

        CountryInfo2 gn = new CountryInfo2(
                "GN"
                , "GIN"
                , "Guinea"
                , "Guineans"
                , "Conakry"
                , "245857"
                , 13132795L
                , "GNF"
                , "Guinean Franc"
                , "FG"
                , "gn"
                , "\uD83C\uDDEC\uD83C\uDDF3"
                , (short) 224
        );

        // Dialling number 590 is shared with BL and MF.
        CountryInfo2 gp = new CountryInfo2(
                "GP"
                , "GLP"
                , "Guadeloupe"
                , "Guadeloupians"
                , "Basse-terre"
                , "1630"
                , 400124L
                , "EUR"
                , "Euro"
                , "€"
                , "gp"
                , "\uD83C\uDDEC\uD83C\uDDF5"
                , (short) 590
        );

        CountryInfo2 gq = new CountryInfo2(
                "GQ"
                , "GNQ"
                , "Equatorial Guinea"
                , "Equatorial Guineans"
                , "Malabo"
                , "28051"
                , 1402985L
                , "XAF"
                , "Cfa Franc Beac"
                , "FCFA"
                , "gq"
                , "\uD83C\uDDEC\uD83C\uDDF6"
                , (short) 240
        );

        CountryInfo2 gr = new CountryInfo2(
                "GR"
                , "GRC"
                , "Greece"
                , "Greeks"
                , "Athens"
                , "131957"
                , 10423054L
                , "EUR"
                , "Euro"
                , "€"
                , "gr"
                , "\uD83C\uDDEC\uD83C\uDDF7"
                , (short) 30
        );

        // The population is 0L, but unlike AQ, BV and HM this entry names a capital. A "-" capital
        // and a zero population therefore do not always go together. Dialling number 500 is shared
        // with FK.
        CountryInfo2 gs = new CountryInfo2(
                "GS"
                , "SGS"
                , "South Georgia and the South Sandwich Islands"
                , "South Georgian or South Sandwich Islander"
                , "Grytviken"
                , "3903"
                , 0L
                , "GBP"
                , "Pound Sterling"
                , "£"
                , "gs"
                , "\uD83C\uDDEC\uD83C\uDDF8"
                , (short) 500
        );

        CountryInfo2 gt = new CountryInfo2(
                "GT"
                , "GTM"
                , "Guatemala"
                , "Guatemalans"
                , "Guatemala City"
                , "108889"
                , 17915568L
                , "GTQ"
                , "Guatemalan Quetzal"
                , "Q"
                , "gt"
                , "\uD83C\uDDEC\uD83C\uDDF9"
                , (short) 502
        );

        CountryInfo2 gu = new CountryInfo2(
                "GU"
                , "GUM"
                , "Guam"
                , "Guamanians"
                , "Hagatna"
                , "544"
                , 168775L
                , "USD"
                , "United States Dollar"
                , "$"
                , "gu"
                , "\uD83C\uDDEC\uD83C\uDDFA"
                , (short) 1
        );

        CountryInfo2 gw = new CountryInfo2(
                "GW"
                , "GNB"
                , "Guinea-Bissau"
                , "Bissau-Guineans"
                , "Bissau"
                , "36125"
                , 1968001L
                , "XOF"
                , "Cfa Franc Bceao"
                , "CFA"
                , "gw"
                , "\uD83C\uDDEC\uD83C\uDDFC"
                , (short) 245
        );

        CountryInfo2 gy = new CountryInfo2(
                "GY"
                , "GUY"
                , "Guyana"
                , "Guyanese"
                , "Georgetown"
                , "214969"
                , 786552L
                , "GYD"
                , "Guyanese Dollar"
                , "$"
                , "gy"
                , "\uD83C\uDDEC\uD83C\uDDFE"
                , (short) 592
        );

        // The capital is the placeholder "-", yet the population, 7496981, is nonzero. A "-"
        // capital alone does not mean an unpopulated entry. HKD is shared with MO.
        CountryInfo2 hk = new CountryInfo2(
                "HK"
                , "HKG"
                , "Hong Kong"
                , "Hong Kongese"
                , "-"
                , "1104"
                , 7496981L
                , "HKD"
                , "Hong Kong Dollar"
                , "$"
                , "hk"
                , "\uD83C\uDDED\uD83C\uDDF0"
                , (short) 852
        );

        // The demonym is an empty literal, the capital is "-", and the population is 0L. Dialling
        // number 672 is shared with AQ and NF.
        CountryInfo2 hm = new CountryInfo2(
                "HM"
                , "HMD"
                , "Heard Island and McDonald Islands"
                , ""
                , "-"
                , "412"
                , 0L
                , "AUD"
                , "Australian Dollar"
                , "$"
                , "hm"
                , "\uD83C\uDDED\uD83C\uDDF2"
                , (short) 672
        );

        CountryInfo2 hn = new CountryInfo2(
                "HN"
                , "HND"
                , "Honduras"
                , "Hondurans"
                , "Tegucigalpa"
                , "112090"
                , 9904607L
                , "HNL"
                , "Honduran Lempira"
                , "L"
                , "hn"
                , "\uD83C\uDDED\uD83C\uDDF3"
                , (short) 504
        );

        CountryInfo2 hr = new CountryInfo2(
                "HR"
                , "HRV"
                , "Croatia"
                , "Croatians"
                , "Zagreb"
                , "56594"
                , 4105267L
                , "HRK"
                , "Croatian Kuna"
                , "kn"
                , "hr"
                , "\uD83C\uDDED\uD83C\uDDF7"
                , (short) 385
        );

        CountryInfo2 ht = new CountryInfo2(
                "HT"
                , "HTI"
                , "Haiti"
                , "Haitians"
                , "Port-au-prince"
                , "27750"
                , 11402528L
                , "HTG"
                , "Haitian Gourde"
                , "G"
                , "ht"
                , "\uD83C\uDDED\uD83C\uDDF9"
                , (short) 509
        );

        CountryInfo2 hu = new CountryInfo2(
                "HU"
                , "HUN"
                , "Hungary"
                , "Hungarians"
                , "Budapest"
                , "93028"
                , 9660351L
                , "HUF"
                , "Hungarian Forint"
                , "Ft"
                , "hu"
                , "\uD83C\uDDED\uD83C\uDDFA"
                , (short) 36
        );

        CountryInfo2 id = new CountryInfo2(
                "ID"
                , "IDN"
                , "Indonesia"
                , "Indonesians"
                , "Jakarta"
                , "1904569"
                , 273523615L
                , "IDR"
                , "Indonesian Rupiah"
                , "Rp"
                , "id"
                , "\uD83C\uDDEE\uD83C\uDDE9"
                , (short) 62
        );

        CountryInfo2 ie = new CountryInfo2(
                "IE"
                , "IRL"
                , "Ireland"
                , "Irish"
                , "Dublin"
                , "70273"
                , 4937786L
                , "EUR"
                , "Euro"
                , "€"
                , "ie"
                , "\uD83C\uDDEE\uD83C\uDDEA"
                , (short) 353
        );

        // ILS, with the same name and symbol, is shared with PS.
        CountryInfo2 il = new CountryInfo2(
                "IL"
                , "ISR"
                , "Israel"
                , "Israelis"
                , "Jerusalem"
                , "20770"
                , 8655535L
                , "ILS"
                , "Israeli New Shekel"
                , "₪"
                , "il"
                , "\uD83C\uDDEE\uD83C\uDDF1"
                , (short) 972
        );

        // GBP is named "British Pound" here, with dialling number 44.
        CountryInfo2 im = new CountryInfo2(
                "IM"
                , "IMN"
                , "Isle of Man"
                , "Manx"
                , "Douglas"
                , "572"
                , 85033L
                , "GBP"
                , "British Pound"
                , "£"
                , "im"
                , "\uD83C\uDDEE\uD83C\uDDF2"
                , (short) 44
        );

        // The local name `in` is legal Java because, unlike `do`, `in` is not a reserved word.
        CountryInfo2 in = new CountryInfo2(
                "IN"
                , "IND"
                , "India"
                , "Indians"
                , "New Delhi"
                , "3287263"
                , 1380004385L
                , "INR"
                , "Indian Rupee"
                , "₹"
                , "in"
                , "\uD83C\uDDEE\uD83C\uDDF3"
                , (short) 91
        );

        // The demonym "British" is shared with GB, while the dialling number, 246, is this entry's
        // own.
        CountryInfo2 io = new CountryInfo2(
                "IO"
                , "IOT"
                , "British Indian Ocean Territory"
                , "British"
                , "Diego Garcia"
                , "54400"
                , 3000L
                , "GBP"
                , "British Pound"
                , "£"
                , "io"
                , "\uD83C\uDDEE\uD83C\uDDF4"
                , (short) 246
        );

        CountryInfo2 iq = new CountryInfo2(
                "IQ"
                , "IRQ"
                , "Iraq"
                , "Iraqis"
                , "Baghdad"
                , "438317"
                , 40222493L
                , "IQD"
                , "Iraqi Dinar"
                , "د.ع"
                , "iq"
                , "\uD83C\uDDEE\uD83C\uDDF6"
                , (short) 964
        );

        // The symbol "﷼" is also used by YE under a different currency code.
        CountryInfo2 ir = new CountryInfo2(
                "IR"
                , "IRN"
                , "Iran (Islamic Republic of)"
                , "Iranians"
                , "Tehran"
                , "1648195"
                , 83992949L
                , "IRR"
                , "Iranian Rial"
                , "﷼"
                , "ir"
                , "\uD83C\uDDEE\uD83C\uDDF7"
                , (short) 98
        );

        CountryInfo2 is = new CountryInfo2(
                "IS"
                , "ISL"
                , "Iceland"
                , "Icelanders"
                , "Reykjavik"
                , "103000"
                , 341243L
                , "ISK"
                , "Iceland Krona"
                , "kr"
                , "is"
                , "\uD83C\uDDEE\uD83C\uDDF8"
                , (short) 354
        );

        CountryInfo2 it = new CountryInfo2(
                "IT"
                , "ITA"
                , "Italy"
                , "Italians"
                , "Roma"
                , "301340"
                , 60461826L
                , "EUR"
                , "Euro"
                , "€"
                , "it"
                , "\uD83C\uDDEE\uD83C\uDDF9"
                , (short) 39
        );

        // GBP as "British Pound", dialling number 44, and the demonym "Channel Islanders", which
        // it shares with GG.
        CountryInfo2 je = new CountryInfo2(
                "JE"
                , "JEY"
                , "Jersey"
                , "Channel Islanders"
                , "Saint Helier"
                , "116"
                , 107800L
                , "GBP"
                , "British Pound"
                , "£"
                , "je"
                , "\uD83C\uDDEF\uD83C\uDDEA"
                , (short) 44
        );

        CountryInfo2 jm = new CountryInfo2(
                "JM"
                , "JAM"
                , "Jamaica"
                , "Jamaicans"
                , "Kingston"
                , "10991"
                , 2961167L
                , "JMD"
                , "Jamaican Dollar"
                , "$"
                , "jm"
                , "\uD83C\uDDEF\uD83C\uDDF2"
                , (short) 1
        );

        CountryInfo2 jo = new CountryInfo2(
                "JO"
                , "JOR"
                , "Jordan"
                , "Jordanians"
                , "Amman"
                , "89342"
                , 10203134L
                , "JOD"
                , "Jordanian Dinar"
                , "د.أ"
                , "jo"
                , "\uD83C\uDDEF\uD83C\uDDF4"
                , (short) 962
        );

        // The symbol "¥" is also used by CN. JPY and CNY are told apart only by the eighth
        // argument.
        CountryInfo2 jp = new CountryInfo2(
                "JP"
                , "JPN"
                , "Japan"
                , "Japanese"
                , "Tokyo"
                , "377915"
                , 126476461L
                , "JPY"
                , "Japanese Yen"
                , "¥"
                , "jp"
                , "\uD83C\uDDEF\uD83C\uDDF5"
                , (short) 81
        );

        CountryInfo2 ke = new CountryInfo2(
                "KE"
                , "KEN"
                , "Kenya"
                , "Kenyans"
                , "Nairobi"
                , "580367"
                , 53771296L
                , "KES"
                , "Kenyan Shilling"
                , "KSh"
                , "ke"
                , "\uD83C\uDDF0\uD83C\uDDEA"
                , (short) 254
        );

        // This symbol differs from BG's "лв" only in letter case, so a case-insensitive match
        // treats the two as the same symbol.
        CountryInfo2 kg = new CountryInfo2(
                "KG"
                , "KGZ"
                , "Kyrgyzstan"
                , "Kyrgyzstanis"
                , "Bishkek"
                , "199951"
                , 6524195L
                , "KGS"
                , "Kyrgyzstani Som"
                , "Лв"
                , "kg"
                , "\uD83C\uDDF0\uD83C\uDDEC"
                , (short) 996
        );

        CountryInfo2 kh = new CountryInfo2(
                "KH"
                , "KHM"
                , "Cambodia"
                , "Cambodians"
                , "Phnom Penh"
                , "181035"
                , 16718965L
                , "KHR"
                , "Cambodian Riel"
                , "៛"
                , "kh"
                , "\uD83C\uDDF0\uD83C\uDDED"
                , (short) 855
        );

        CountryInfo2 ki = new CountryInfo2(
                "KI"
                , "KIR"
                , "Kiribati"
                , "I-Kiribati"
                , "Tarawa"
                , "811"
                , 119449L
                , "AUD"
                , "Australian Dollar"
                , "$"
                , "ki"
                , "\uD83C\uDDF0\uD83C\uDDEE"
                , (short) 686
        );

        // The three-letter code, "COM", does not begin with the two-letter code. Other entries
        // behave the same way (KP "PRK", KY "CYM", IE "IRL"), so neither code can be derived from
        // the other.
        CountryInfo2 km = new CountryInfo2(
                "KM"
                , "COM"
                , "Comoros"
                , "Comorans"
                , "Moroni"
                , "2235"
                , 869601L
                , "KMF"
                , "Comoro Franc"
                , "CF"
                , "km"
                , "\uD83C\uDDF0\uD83C\uDDF2"
                , (short) 269
        );

        CountryInfo2 kn = new CountryInfo2(
                "KN"
                , "KNA"
                , "Saint Kitts and Nevis"
                , "Kittitians or Nevisians"
                , "Basseterre"
                , "261"
                , 53199L
                , "XCD"
                , "East Caribbean Dollar"
                , "$"
                , "kn"
                , "\uD83C\uDDF0\uD83C\uDDF3"
                , (short) 1
        );

        // The demonym "Koreans" and the symbol "₩" are both shared with KR.
        CountryInfo2 kp = new CountryInfo2(
                "KP"
                , "PRK"
                , "Korea (Democratic People's Republic of)"
                , "Koreans"
                , "Pyongyang"
                , "120538"
                , 25778816L
                , "KPW"
                , "North Korean Won"
                , "₩"
                , "kp"
                , "\uD83C\uDDF0\uD83C\uDDF5"
                , (short) 850
        );

        CountryInfo2 kr = new CountryInfo2(
                "KR"
                , "KOR"
                , "Korea (Republic of)"
                , "Koreans"
                , "Seoul"
                , "99720"
                , 51269185L
                , "KRW"
                , "South-korean Won"
                , "₩"
                , "kr"
                , "\uD83C\uDDF0\uD83C\uDDF7"
                , (short) 82
        );

        CountryInfo2 kw = new CountryInfo2(
                "KW"
                , "KWT"
                , "Kuwait"
                , "Kuwaitis"
                , "Kuwait"
                , "17818"
                , 4270571L
                , "KWD"
                , "Kuwaiti Dinar"
                , "KD"
                , "kw"
                , "\uD83C\uDDF0\uD83C\uDDFC"
                , (short) 965
        );

        // The three-letter code is "CYM" while the two-letter code is "KY", another case where one
        // cannot be computed from the other.
        CountryInfo2 ky = new CountryInfo2(
                "KY"
                , "CYM"
                , "Cayman Islands"
                , "Caymanians"
                , "George Town"
                , "264"
                , 65722L
                , "KYD"
                , "Cayman Islands Dollar"
                , "$"
                , "ky"
                , "\uD83C\uDDF0\uD83C\uDDFE"
                , (short) 1
        );

        // Dialling number 7 is shared with RU.
        CountryInfo2 kz = new CountryInfo2(
                "KZ"
                , "KAZ"
                , "Kazakhstan"
                , "Kazakhstanis"
                , "Astana"
                , "2724900"
                , 18776707L
                , "KZT"
                , "Kazakhstani Tenge"
                , "₸"
                , "kz"
                , "\uD83C\uDDF0\uD83C\uDDFF"
                , (short) 7
        );

        // The name contains an apostrophe; the demonym is the plural "Laos".
        CountryInfo2 la = new CountryInfo2(
                "LA"
                , "LAO"
                , "Lao People's Democratic Republic"
                , "Laos"
                , "Vientiane"
                , "236800"
                , 7275560L
                , "LAK"
                , "Lao Kip"
                , "₭"
                , "la"
                , "\uD83C\uDDF1\uD83C\uDDE6"
                , (short) 856
        );

        CountryInfo2 lb = new CountryInfo2(
                "LB"
                , "LBN"
                , "Lebanon"
                , "Lebanese"
                , "Beirut"
                , "10400"
                , 6825445L
                , "LBP"
                , "Lebanese Pound"
                , "LL"
                , "lb"
                , "\uD83C\uDDF1\uD83C\uDDE7"
                , (short) 961
        );

        CountryInfo2 lc = new CountryInfo2(
                "LC"
                , "LCA"
                , "Saint Lucia"
                , "Saint Lucians"
                , "Castries"
                , "616"
                , 183627L
                , "XCD"
                , "East Caribbean Dollar"
                , "$"
                , "lc"
                , "\uD83C\uDDF1\uD83C\uDDE8"
                , (short) 1
        );

        // CHF is shared with CH, with the same symbol "Fr.".
        CountryInfo2 li = new CountryInfo2(
                "LI"
                , "LIE"
                , "Liechtenstein"
                , "Liechtensteiners"
                , "Vaduz"
                , "160"
                , 38128L
                , "CHF"
                , "Swiss Franc"
                , "Fr."
                , "li"
                , "\uD83C\uDDF1\uD83C\uDDEE"
                , (short) 423
        );

        CountryInfo2 lk = new CountryInfo2(
                "LK"
                , "LKA"
                , "Sri Lanka"
                , "Sri Lankans"
                , "Sri Jayewardenepura Kotte"
                , "65610"
                , 21413249L
                , "LKR"
                , "Sri Lanka Rupee"
                , "රු"
                , "lk"
                , "\uD83C\uDDF1\uD83C\uDDF0"
                , (short) 94
        );

        CountryInfo2 lr = new CountryInfo2(
                "LR"
                , "LBR"
                , "Liberia"
                , "Liberians"
                , "Monrovia"
                , "111369"
                , 5057681L
                , "LRD"
                , "Liberian Dollar"
                , "$"
                , "lr"
                , "\uD83C\uDDF1\uD83C\uDDF7"
                , (short) 231
        );

        CountryInfo2 ls = new CountryInfo2(
                "LS"
                , "LSO"
                , "Lesotho"
                , "Basotho"
                , "Maseru"
                , "30355"
                , 2142249L
                , "LSL"
                , "Lesotho Loti"
                , "M"
                , "ls"
                , "\uD83C\uDDF1\uD83C\uDDF8"
                , (short) 266
        );

        CountryInfo2 lt = new CountryInfo2(
                "LT"
                , "LTU"
                , "Lithuania"
                , "Lithuanians"
                , "Vilnius"
                , "65300"
                , 2722289L
                , "LTL"
                , "Lithuanian Litas"
                , "Lt"
                , "lt"
                , "\uD83C\uDDF1\uD83C\uDDF9"
                , (short) 370
        );

        // The capital equals the name, "Luxembourg".
        CountryInfo2 lu = new CountryInfo2(
                "LU"
                , "LUX"
                , "Luxembourg"
                , "Luxembourgers"
                , "Luxembourg"
                , "2586"
                , 625978L
                , "EUR"
                , "Euro"
                , "€"
                , "lu"
                , "\uD83C\uDDF1\uD83C\uDDFA"
                , (short) 352
        );

        CountryInfo2 lv = new CountryInfo2(
                "LV"
                , "LVA"
                , "Latvia"
                , "Latvians"
                , "Riga"
                , "64589"
                , 1886198L
                , "EUR"
                , "Euro"
                , "€"
                , "lv"
                , "\uD83C\uDDF1\uD83C\uDDFB"
                , (short) 371
        );

        CountryInfo2 ly = new CountryInfo2(
                "LY"
                , "LBY"
                , "Libya"
                , "Libyans"
                , "Tripoli"
                , "1759540"
                , 6871292L
                , "LYD"
                , "Libyan Dinar"
                , "LD"
                , "ly"
                , "\uD83C\uDDF1\uD83C\uDDFE"
                , (short) 218
        );

        // MAD and dialling number 212 are shared with EH.
        CountryInfo2 ma = new CountryInfo2(
                "MA"
                , "MAR"
                , "Morocco"
                , "Moroccans"
                , "Rabat"
                , "446550"
                , 36910560L
                , "MAD"
                , "Moroccan Dirham"
                , "DH"
                , "ma"
                , "\uD83C\uDDF2\uD83C\uDDE6"
                , (short) 212
        );

        // The area string "2" is shorter than most. Lexicographically it sorts after "17098242"
        // (RU), because '2' > '1'.
        CountryInfo2 mc = new CountryInfo2(
                "MC"
                , "MCO"
                , "Monaco"
                , "Monacans"
                , "Monaco"
                , "2"
                , 39242L
                , "EUR"
                , "Euro"
                , "€"
                , "mc"
                , "\uD83C\uDDF2\uD83C\uDDE8"
                , (short) 377
        );

        CountryInfo2 md = new CountryInfo2(
                "MD"
                , "MDA"
                , "Moldova (Republic of)"
                , "Moldovans"
                , "Chisinau"
                , "33851"
                , 4033963L
                , "MDL"
                , "Moldovan Leu"
                , "L"
                , "md"
                , "\uD83C\uDDF2\uD83C\uDDE9"
                , (short) 373
        );

        CountryInfo2 me = new CountryInfo2(
                "ME"
                , "MNE"
                , "Montenegro"
                , "Montenegrins"
                , "Podgorica"
                , "13812"
                , 628066L
                , "EUR"
                , "Euro"
                , "€"
                , "me"
                , "\uD83C\uDDF2\uD83C\uDDEA"
                , (short) 382
        );

        // Dialling number 590 is shared with BL and GP. The name has a parenthesized qualifier.
        CountryInfo2 mf = new CountryInfo2(
                "MF"
                , "MAF"
                , "Saint Martin (French Part)"
                , "Saint-Martinois"
                , "Marigot"
                , "54"
                , 38666L
                , "EUR"
                , "Euro"
                , "€"
                , "gp"
                , "\uD83C\uDDF2\uD83C\uDDEB"
                , (short) 590
        );

        CountryInfo2 mg = new CountryInfo2(
                "MG"
                , "MDG"
                , "Madagascar"
                , "Malagasy"
                , "Antananarivo"
                , "587041"
                , 27691018L
                , "MGA"
                , "Malagasy Ariary"
                , "Ar"
                , "mg"
                , "\uD83C\uDDF2\uD83C\uDDEC"
                , (short) 261
        );

        CountryInfo2 mh = new CountryInfo2(
                "MH"
                , "MHL"
                , "Marshall Islands"
                , "Marshallese"
                , "Majuro"
                , "181"
                , 59190L
                , "USD"
                , "United States Dollar"
                , "$"
                , "mh"
                , "\uD83C\uDDF2\uD83C\uDDED"
                , (short) 692
        );

        // The currency code "MKD" equals this entry's three-letter code, as noted for BT.
        CountryInfo2 mk = new CountryInfo2(
                "MK"
                , "MKD"
                , "North Macedonia"
                , "Macedonians"
                , "Skopje"
                , "25713"
                , 2083374L
                , "MKD"
                , "Macedonian Denar"
                , "den"
                , "mk"
                , "\uD83C\uDDF2\uD83C\uDDF0"
                , (short) 389
        );

        CountryInfo2 ml = new CountryInfo2(
                "ML"
                , "MLI"
                , "Mali"
                , "Malians"
                , "Bamako"
                , "1240192"
                , 20250833L
                , "XOF"
                , "Cfa Franc Bceao"
                , "CFA"
                , "ml"
                , "\uD83C\uDDF2\uD83C\uDDF1"
                , (short) 223
        );

        CountryInfo2 mm = new CountryInfo2(
                "MM"
                , "MMR"
                , "Myanmar"
                , "Burmese"
                , "Pyinmana"
                , "676578"
                , 54409800L
                , "MMK"
                , "Myanmar Kyat"
                , "K"
                , "mm"
                , "\uD83C\uDDF2\uD83C\uDDF2"
                , (short) 95
        );

        CountryInfo2 mn = new CountryInfo2(
                "MN"
                , "MNG"
                , "Mongolia"
                , "Mongolians"
                , "Ulaanbaatar"
                , "1564116"
                , 3278290L
                , "MNT"
                , "Mongolian Tugrik"
                , "₮"
                , "mn"
                , "\uD83C\uDDF2\uD83C\uDDF3"
                , (short) 976
        );

        // The area, "31.3", carries a decimal fraction, as do UM's "34.2" and VA's "0.44". Parsing
        // areas with Integer.parseInt or Long.parseLong would throw NumberFormatException on these
        // rows. The capital is "-", and HKD is shared with HK.
        CountryInfo2 mo = new CountryInfo2(
                "MO"
                , "MAC"
                , "Macao"
                , "Macanese"
                , "-"
                , "31.3"
                , 649335L
                , "HKD"
                , "Hong Kong Dollar"
                , "$"
                , "mo"
                , "\uD83C\uDDF2\uD83C\uDDF4"
                , (short) 853
        );

        CountryInfo2 mp = new CountryInfo2(
                "MP"
                , "MNP"
                , "Northern Mariana Islands"
                , "Northern Marianans"
                , "Saipan"
                , "464"
                , 57559L
                , "USD"
                , "United States Dollar"
                , "$"
                , "mp"
                , "\uD83C\uDDF2\uD83C\uDDF5"
                , (short) 1
        );

        CountryInfo2 mq = new CountryInfo2(
                "MQ"
                , "MTQ"
                , "Martinique"
                , "Martiniquais"
                , "Fort-de-france"
                , "1128"
                , 375265L
                , "EUR"
                , "Euro"
                , "€"
                , "mq"
                , "\uD83C\uDDF2\uD83C\uDDF6"
                , (short) 596
        );

        CountryInfo2 mr = new CountryInfo2(
                "MR"
                , "MRT"
                , "Mauritania"
                , "Mauritanians"
                , "Nouakchott"
                , "1030700"
                , 4649658L
                , "MRO"
                , "Mauritanian Ouguiya"
                , "UM"
                , "mr"
                , "\uD83C\uDDF2\uD83C\uDDF7"
                , (short) 222
        );

        CountryInfo2 ms = new CountryInfo2(
                "MS"
                , "MSR"
                , "Montserrat"
                , "Montserratians"
                , "Plymouth"
                , "102"
                , 4992L
                , "XCD"
                , "East Caribbean Dollar"
                , "$"
                , "ms"
                , "\uD83C\uDDF2\uD83C\uDDF8"
                , (short) 1
        );

        CountryInfo2 mt = new CountryInfo2(
                "MT"
                , "MLT"
                , "Malta"
                , "Maltese"
                , "Valletta"
                , "316"
                , 441543L
                , "EUR"
                , "Euro"
                , "€"
                , "mt"
                , "\uD83C\uDDF2\uD83C\uDDF9"
                , (short) 356
        );

        // The symbol "₨" is also used by PK.
        CountryInfo2 mu = new CountryInfo2(
                "MU"
                , "MUS"
                , "Mauritius"
                , "Mauritians"
                , "Port Louis"
                , "2040"
                , 1271768L
                , "MUR"
                , "Mauritian Rupee"
                , "₨"
                , "mu"
                , "\uD83C\uDDF2\uD83C\uDDFA"
                , (short) 230
        );

        CountryInfo2 mv = new CountryInfo2(
                "MV"
                , "MDV"
                , "Maldives"
                , "Maldivians"
                , "Male"
                , "298"
                , 540544L
                , "MVR"
                , "Maldivian Rufiyaa"
                , "Rf"
                , "mv"
                , "\uD83C\uDDF2\uD83C\uDDFB"
                , (short) 960
        );

        // The symbol "K" is also used by MM, PG and ZM, each with its own currency code.
        CountryInfo2 mw = new CountryInfo2(
                "MW"
                , "MWI"
                , "Malawi"
                , "Malawians"
                , "Lilongwe"
                , "118484"
                , 19129952L
                , "MWK"
                , "Malawian Kwacha"
                , "K"
                , "mw"
                , "\uD83C\uDDF2\uD83C\uDDFC"
                , (short) 265
        );

        CountryInfo2 mx = new CountryInfo2(
                "MX"
                , "MEX"
                , "Mexico"
                , "Mexicans"
                , "Mexico City"
                , "1964375"
                , 128932753L
                , "MXN"
                , "Mexican Peso"
                , "$"
                , "mx"
                , "\uD83C\uDDF2\uD83C\uDDFD"
                , (short) 52
        );

        CountryInfo2 my = new CountryInfo2(
                "MY"
                , "MYS"
                , "Malaysia"
                , "Malaysians"
                , "Kuala Lumpur"
                , "329847"
                , 32365999L
                , "MYR"
                , "Malaysian Ringgit"
                , "RM"
                , "my"
                , "\uD83C\uDDF2\uD83C\uDDFE"
                , (short) 60
        );

        CountryInfo2 mz = new CountryInfo2(
                "MZ"
                , "MOZ"
                , "Mozambique"
                , "Mozambicans"
                , "Maputo"
                , "799380"
                , 31255435L
                , "MZN"
                , "Mozambican Metical"
                , "MT"
                , "mz"
                , "\uD83C\uDDF2\uD83C\uDDFF"
                , (short) 258
        );

        CountryInfo2 na = new CountryInfo2(
                "NA"
                , "NAM"
                , "Namibia"
                , "Namibians"
                , "Windhoek"
                , "824292"
                , 2540905L
                , "NAD"
                , "Namibian Dollar"
                , "$"
                , "na"
                , "\uD83C\uDDF3\uD83C\uDDE6"
                , (short) 264
        );

        // XPF, with the same name and symbol, is shared with PF and WF.
        CountryInfo2 nc = new CountryInfo2(
                "NC"
                , "NCL"
                , "New Caledonia"
                , "New Caledonians"
                , "Noumea"
                , "18575"
                , 285498L
                , "XPF"
                , "Cfp Franc"
                , "₣"
                , "nc"
                , "\uD83C\uDDF3\uD83C\uDDE8"
                , (short) 687
        );

        CountryInfo2 ne = new CountryInfo2(
                "NE"
                , "NER"
                , "Niger"
                , "Nigeriens"
                , "Niamey"
                , "1186408"
                , 24206644L
                , "XOF"
                , "Cfa Franc Bceao"
                , "CFA"
                , "ne"
                , "\uD83C\uDDF3\uD83C\uDDEA"
                , (short) 227
        );

        // Dialling number 672 is shared with AQ and HM, and AUD with AU.
        CountryInfo2 nf = new CountryInfo2(
                "NF"
                , "NFK"
                , "Norfolk Island"
                , "Norfolk Islanders"
                , "Kingston"
                , "36"
                , 1735L
                , "AUD"
                , "Australian Dollar"
                , "$"
                , "nf"
                , "\uD83C\uDDF3\uD83C\uDDEB"
                , (short) 672
        );

        CountryInfo2 ng = new CountryInfo2(
                "NG"
                , "NGA"
                , "Nigeria"
                , "Nigerians"
                , "Abuja"
                , "923768"
                , 206139589L
                , "NGN"
                , "Nigerian Naira"
                , "₦"
                , "ng"
                , "\uD83C\uDDF3\uD83C\uDDEC"
                , (short) 234
        );

        // The currency name mixes upper- and lower-case letters in the middle of a word, as PY's
        // does, so exact-match comparisons with external currency names are case-sensitive
        // hazards.
        CountryInfo2 ni = new CountryInfo2(
                "NI"
                , "NIC"
                , "Nicaragua"
                , "Nicaraguans"
                , "Managua"
                , "130370"
                , 6624554L
                , "NIO"
                , "Nicaraguan CÓrdoba"
                , "C$"
                , "ni"
                , "\uD83C\uDDF3\uD83C\uDDEE"
                , (short) 505
        );

        CountryInfo2 nl = new CountryInfo2(
                "NL"
                , "NLD"
                , "Netherlands"
                , "Netherlanders"
                , "Amsterdam"
                , "41543"
                , 17134872L
                , "EUR"
                , "Euro"
                , "€"
                , "nl"
                , "\uD83C\uDDF3\uD83C\uDDF1"
                , (short) 31
        );

        // Dialling number 47 is shared with BV and SJ. The local `no` is not a reserved word in
        // Java.
        CountryInfo2 no = new CountryInfo2(
                "NO"
                , "NOR"
                , "Norway"
                , "Norwegians"
                , "Oslo"
                , "323802"
                , 5421241L
                , "NOK"
                , "Norwegian Kroner"
                , "kr"
                , "no"
                , "\uD83C\uDDF3\uD83C\uDDF4"
                , (short) 47
        );

        CountryInfo2 np = new CountryInfo2(
                "NP"
                , "NPL"
                , "Nepal"
                , "Nepalese"
                , "Kathmandu"
                , "147181"
                , 29136808L
                , "NPR"
                , "Nepalese Rupee"
                , "रू"
                , "np"
                , "\uD83C\uDDF3\uD83C\uDDF5"
                , (short) 977
        );

        CountryInfo2 nr = new CountryInfo2(
                "NR"
                , "NRU"
                , "Nauru"
                , "Nauruans"
                , "Yaren"
                , "21"
                , 10824L
                , "AUD"
                , "Australian Dollar"
                , "$"
                , "nr"
                , "\uD83C\uDDF3\uD83C\uDDF7"
                , (short) 674
        );

        CountryInfo2 nu = new CountryInfo2(
                "NU"
                , "NIU"
                , "Niue"
                , "Niueans"
                , "Alofi"
                , "260"
                , 1626L
                , "NZD"
                , "New Zealand Dollar"
                , "$"
                , "nu"
                , "\uD83C\uDDF3\uD83C\uDDFA"
                , (short) 683
        );

        CountryInfo2 nz = new CountryInfo2(
                "NZ"
                , "NZL"
                , "New Zealand"
                , "New Zealanders"
                , "Wellington"
                , "267710"
                , 4822233L
                , "NZD"
                , "New Zealand Dollar"
                , "$"
                , "nz"
                , "\uD83C\uDDF3\uD83C\uDDFF"
                , (short) 64
        );

        CountryInfo2 om = new CountryInfo2(
                "OM"
                , "OMN"
                , "Oman"
                , "Omanis"
                , "Muscat"
                , "309500"
                , 5106626L
                , "OMR"
                , "Omani Rial"
                , "ر.ع."
                , "om"
                , "\uD83C\uDDF4\uD83C\uDDF2"
                , (short) 968
        );

        CountryInfo2 pa = new CountryInfo2(
                "PA"
                , "PAN"
                , "Panama"
                , "Panamanians"
                , "Panama"
                , "75420"
                , 4314767L
                , "PAB"
                , "Panamanian Balboa"
                , "B/."
                , "pa"
                , "\uD83C\uDDF5\uD83C\uDDE6"
                , (short) 507
        );

        CountryInfo2 pe = new CountryInfo2(
                "PE"
                , "PER"
                , "Peru"
                , "Peruvians"
                , "Lima"
                , "1285216"
                , 32971854L
                , "PEN"
                , "Peruvian Nuevo Sol"
                , "S/"
                , "pe"
                , "\uD83C\uDDF5\uD83C\uDDEA"
                , (short) 51
        );

        CountryInfo2 pf = new CountryInfo2(
                "PF"
                , "PYF"
                , "French Polynesia"
                , "French Polynesians"
                , "Papeete"
                , "4167"
                , 280908L
                , "XPF"
                , "Cfp Franc"
                , "₣"
                , "pf"
                , "\uD83C\uDDF5\uD83C\uDDEB"
                , (short) 689
        );

        CountryInfo2 pg = new CountryInfo2(
                "PG"
                , "PNG"
                , "Papua New Guinea"
                , "Papua New Guineans"
                , "Port Moresby"
                , "462840"
                , 8947024L
                , "PGK"
                , "Papua New Guinean Kina"
                , "K"
                , "pg"
                , "\uD83C\uDDF5\uD83C\uDDEC"
                , (short) 675
        );

        CountryInfo2 ph = new CountryInfo2(
                "PH"
                , "PHL"
                , "Philippines"
                , "Filipinos"
                , "Manila"
                , "300000"
                , 109581078L
                , "PHP"
                , "Philippine Peso"
                , "₱"
                , "ph"
                , "\uD83C\uDDF5\uD83C\uDDED"
                , (short) 63
        );

        CountryInfo2 pk = new CountryInfo2(
                "PK"
                , "PAK"
                , "Pakistan"
                , "Pakistanis"
                , "Islamabad"
                , "796095"
                , 220892340L
                , "PKR"
                , "Pakistan Rupee"
                , "₨"
                , "pk"
                , "\uD83C\uDDF5\uD83C\uDDF0"
                , (short) 92
        );

        CountryInfo2 pl = new CountryInfo2(
                "PL"
                , "POL"
                , "Poland"
                , "Poles"
                , "Warsaw"
                , "312685"
                , 37846611L
                , "PLN"
                , "Polish Zloty"
                , "zł"
                , "pl"
                , "\uD83C\uDDF5\uD83C\uDDF1"
                , (short) 48
        );

        CountryInfo2 pm = new CountryInfo2(
                "PM"
                , "SPM"
                , "Saint Pierre and Miquelon"
                , "Saint-Pierrais or Miquelonnais"
                , "Saint-pierre"
                , "242"
                , 5794L
                , "EUR"
                , "Euro"
                , "€"
                , "pm"
                , "\uD83C\uDDF5\uD83C\uDDF2"
                , (short) 508
        );

        // The population, 50L, is the smallest nonzero value in the table, below TF's 140 and UM's
        // 300.
        CountryInfo2 pn = new CountryInfo2(
                "PN"
                , "PCN"
                , "Pitcairn"
                , "Pitcairn Islanders"
                , "Adamstown"
                , "47"
                , 50L
                , "NZD"
                , "New Zealand Dollar"
                , "$"
                , "pn"
                , "\uD83C\uDDF5\uD83C\uDDF3"
                , (short) 870
        );

        CountryInfo2 pr = new CountryInfo2(
                "PR"
                , "PRI"
                , "Puerto Rico"
                , "Puerto Ricans"
                , "San Juan"
                , "13790"
                , 2860853L
                , "USD"
                , "United States Dollar"
                , "$"
                , "pr"
                , "\uD83C\uDDF5\uD83C\uDDF7"
                , (short) 1
        );

        // The capital is "-" and the name contains a comma. ILS is shared with IL.
        CountryInfo2 ps = new CountryInfo2(
                "PS"
                , "PSE"
                , "Palestine, State of"
                , "Palestinians"
                , "-"
                , "5860"
                , 5101414L
                , "ILS"
                , "Israeli New Shekel"
                , "₪"
                , "ps"
                , "\uD83C\uDDF5\uD83C\uDDF8"
                , (short) 970
        );

        CountryInfo2 pt = new CountryInfo2(
                "PT"
                , "PRT"
                , "Portugal"
                , "Portuguese"
                , "Lisbon"
                , "92090"
                , 10196709L
                , "EUR"
                , "Euro"
                , "€"
                , "pt"
                , "\uD83C\uDDF5\uD83C\uDDF9"
                , (short) 351
        );

        // The capital string contains " - " inside it. A check for a "-" placeholder must compare
        // the whole string, not test whether "-" occurs anywhere.
        CountryInfo2 pw = new CountryInfo2(
                "PW"
                , "PLW"
                , "Palau"
                , "Palauans"
                , "Melekeok - Palau State Capital"
                , "459"
                , 18094L
                , "USD"
                , "United States Dollar"
                , "$"
                , "pw"
                , "\uD83C\uDDF5\uD83C\uDDFC"
                , (short) 680
        );

        CountryInfo2 py = new CountryInfo2(
                "PY"
                , "PRY"
                , "Paraguay"
                , "Paraguayans"
                , "Asuncion"
                , "406752"
                , 7132538L
                , "PYG"
                , "Paraguayan GuaranÍ"
                , "₲"
                , "py"
                , "\uD83C\uDDF5\uD83C\uDDFE"
                , (short) 595
        );

        CountryInfo2 qa = new CountryInfo2(
                "QA"
                , "QAT"
                , "Qatar"
                , "Qataris"
                , "Doha"
                , "11586"
                , 2881053L
                , "QAR"
                , "Qatari Riyal"
                , "QR"
                , "qa"
                , "\uD83C\uDDF6\uD83C\uDDE6"
                , (short) 974
        );

        // Dialling number 262 is shared with TF and YT. The demonym contains a non-ASCII letter
        // while the name does not.
        CountryInfo2 re = new CountryInfo2(
                "RE"
                , "REU"
                , "Reunion"
                , "Réunionese"
                , "Saint-denis"
                , "2512"
                , 895312L
                , "EUR"
                , "Euro"
                , "€"
                , "re"
                , "\uD83C\uDDF7\uD83C\uDDEA"
                , (short) 262
        );

        // The symbol "RON" equals the currency code.
        CountryInfo2 ro = new CountryInfo2(
                "RO"
                , "ROU"
                , "Romania"
                , "Romanians"
                , "Bucharest"
                , "238391"
                , 19237691L
                , "RON"
                , "Romanian New Lei"
                , "RON"
                , "ro"
                , "\uD83C\uDDF7\uD83C\uDDF4"
                , (short) 40
        );

        CountryInfo2 rs = new CountryInfo2(
                "RS"
                , "SRB"
                , "Serbia"
                , "Serbians"
                , "Belgrade"
                , "77474"
                , 8737371L
                , "RSD"
                , "Serbian Dinar"
                , "din"
                , "rs"
                , "\uD83C\uDDF7\uD83C\uDDF8"
                , (short) 381
        );

        // The largest area in the table, "17098242", which is larger even than AQ's "14000000".
        // Dialling number 7 is shared with KZ.
        CountryInfo2 ru = new CountryInfo2(
                "RU"
                , "RUS"
                , "Russian Federation"
                , "Russians"
                , "Moscow"
                , "17098242"
                , 145934462L
                , "RUB"
                , "Russian Rouble"
                , "₽"
                , "ru"
                , "\uD83C\uDDF7\uD83C\uDDFA"
                , (short) 7
        );

        CountryInfo2 rw = new CountryInfo2(
                "RW"
                , "RWA"
                , "Rwanda"
                , "Rwandans"
                , "Kigali"
                , "26338"
                , 12952218L
                , "RWF"
                , "Rwandan Franc"
                , "FRw"
                , "rw"
                , "\uD83C\uDDF7\uD83C\uDDFC"
                , (short) 250
        );

        // The symbol "SR" is also used by SC and equals the two-letter code of Suriname.
        CountryInfo2 sa = new CountryInfo2(
                "SA"
                , "SAU"
                , "Saudi Arabia"
                , "Saudis"
                , "Riyadh"
                , "2149690"
                , 34813871L
                , "SAR"
                , "Saudi Riyal"
                , "SR"
                , "sa"
                , "\uD83C\uDDF8\uD83C\uDDE6"
                , (short) 966
        );

        CountryInfo2 sb = new CountryInfo2(
                "SB"
                , "SLB"
                , "Solomon Islands"
                , "Solomon Islanders"
                , "Honiara"
                , "28896"
                , 686884L
                , "SBD"
                , "Solomon Islands Dollar"
                , "$"
                , "sb"
                , "\uD83C\uDDF8\uD83C\uDDE7"
                , (short) 677
        );

        CountryInfo2 sc = new CountryInfo2(
                "SC"
                , "SYC"
                , "Seychelles"
                , "Seychellois"
                , "Victoria"
                , "455"
                , 98347L
                , "SCR"
                , "Seychelles Rupee"
                , "SR"
                , "sc"
                , "\uD83C\uDDF8\uD83C\uDDE8"
                , (short) 248
        );

        // The symbol "SD" equals this entry's own two-letter code and is also used by SS.
        CountryInfo2 sd = new CountryInfo2(
                "SD"
                , "SDN"
                , "Sudan"
                , "Sudanese"
                , "Khartoum"
                , "1861484"
                , 43849260L
                , "SDG"
                , "Sudanese Pound"
                , "SD"
                , "sd"
                , "\uD83C\uDDF8\uD83C\uDDE9"
                , (short) 249
        );

        CountryInfo2 se = new CountryInfo2(
                "SE"
                , "SWE"
                , "Sweden"
                , "Swedes"
                , "Stockholm"
                , "450295"
                , 10099265L
                , "SEK"
                , "Swedish Krona"
                , "kr"
                , "se"
                , "\uD83C\uDDF8\uD83C\uDDEA"
                , (short) 46
        );

        CountryInfo2 sg = new CountryInfo2(
                "SG"
                , "SGP"
                , "Singapore"
                , "Singaporeans"
                , "Singapore"
                , "697"
                , 5850342L
                , "SGD"
                , "Singapore Dollar"
                , "$"
                , "sg"
                , "\uD83C\uDDF8\uD83C\uDDEC"
                , (short) 65
        );

        // The name contains commas. GBP-like pound symbols appear under this entry's own code,
        // SHP.
        CountryInfo2 sh = new CountryInfo2(
                "SH"
                , "SHN"
                , "Saint Helena, Ascension and Tristan da Cunha"
                , "Saint Helenians"
                , "Jamestown"
                , "122"
                , 6077L
                , "SHP"
                , "Saint Helena Pound"
                , "£"
                , "sh"
                , "\uD83C\uDDF8\uD83C\uDDED"
                , (short) 290
        );

        CountryInfo2 si = new CountryInfo2(
                "SI"
                , "SVN"
                , "Slovenia"
                , "Slovenes"
                , "Ljubljana"
                , "20273"
                , 2078938L
                , "EUR"
                , "Euro"
                , "€"
                , "si"
                , "\uD83C\uDDF8\uD83C\uDDEE"
                , (short) 386
        );

        // NOK is named "Norwegian Krone" here but "Norwegian Kroner" on BV and NO. Dialling number
        // 47 is shared with both.
        CountryInfo2 sj = new CountryInfo2(
                "SJ"
                , "SJM"
                , "Svalbard and Jan Mayen"
                , "Svalbard residents"
                , "Longyearbyen"
                , "62045"
                , 2926L
                , "NOK"
                , "Norwegian Krone"
                , "kr"
                , "sj"
                , "\uD83C\uDDF8\uD83C\uDDEF"
                , (short) 47
        );

        CountryInfo2 sk = new CountryInfo2(
                "SK"
                , "SVK"
                , "Slovakia"
                , "Slovakians"
                , "Bratislava"
                , "49035"
                , 5459642L
                , "EUR"
                , "Euro"
                , "€"
                , "sk"
                , "\uD83C\uDDF8\uD83C\uDDF0"
                , (short) 421
        );

        CountryInfo2 sl = new CountryInfo2(
                "SL"
                , "SLE"
                , "Sierra Leone"
                , "Sierra Leoneans"
                , "Freetown"
                , "71740"
                , 7976983L
                , "SLL"
                , "Sierra Leonean Leone"
                , "Le"
                , "sl"
                , "\uD83C\uDDF8\uD83C\uDDF1"
                , (short) 232
        );

        CountryInfo2 sm = new CountryInfo2(
                "SM"
                , "SMR"
                , "San Marino"
                , "Sammarinese"
                , "San Marino"
                , "61"
                , 33931L
                , "EUR"
                , "Euro"
                , "€"
                , "sm"
                , "\uD83C\uDDF8\uD83C\uDDF2"
                , (short) 378
        );

        CountryInfo2 sn = new CountryInfo2(
                "SN"
                , "SEN"
                , "Senegal"
                , "Senegalese"
                , "Dakar"
                , "196722"
                , 16743927L
                , "XOF"
                , "Cfa Franc Bceao"
                , "CFA"
                , "sn"
                , "\uD83C\uDDF8\uD83C\uDDF3"
                , (short) 221
        );

        CountryInfo2 so = new CountryInfo2(
                "SO"
                , "SOM"
                , "Somalia"
                , "Somalilanders"
                , "Mogadishu"
                , "637657"
                , 15893222L
                , "SOS"
                , "Somali Shilling"
                , "Sh.So."
                , "so"
                , "\uD83C\uDDF8\uD83C\uDDF4"
                , (short) 252
        );

        CountryInfo2 sr = new CountryInfo2(
                "SR"
                , "SUR"
                , "Suriname"
                , "Surinamers"
                , "Paramaribo"
                , "163820"
                , 586632L
                , "SRD"
                , "Surinamese Dollar"
                , "$"
                , "sr"
                , "\uD83C\uDDF8\uD83C\uDDF7"
                , (short) 597
        );

        CountryInfo2 ss = new CountryInfo2(
                "SS"
                , "SSD"
                , "South Sudan"
                , "South Sudanese"
                , "Juba"
                , "644329"
                , 11193725L
                , "SSP"
                , "South Sudanese Pound"
                , "SD"
                , "ss"
                , "\uD83C\uDDF8\uD83C\uDDF8"
                , (short) 211
        );

        CountryInfo2 st = new CountryInfo2(
                "ST"
                , "STP"
                , "Sao Tome and Principe"
                , "Sao Tomeans"
                , "Sao Tome"
                , "964"
                , 219159L
                , "STD"
                , "Droba"
                , "Db"
                , "st"
                , "\uD83C\uDDF8\uD83C\uDDF9"
                , (short) 239
        );

        CountryInfo2 sv = new CountryInfo2(
                "SV"
                , "SLV"
                , "El Salvador"
                , "Salvadorans"
                , "San Salvador"
                , "21041"
                , 6486205L
                , "USD"
                , "United States Dollar"
                , "$"
                , "sv"
                , "\uD83C\uDDF8\uD83C\uDDFB"
                , (short) 503
        );

        // This entry shares ANG with CW but has dialling number 1, while CW has 599. A shared
        // currency does not imply a shared dialling number.
        CountryInfo2 sx = new CountryInfo2(
                "SX"
                , "SXM"
                , "Sint Maarten (Dutch Part)"
                , "Sint Maartener"
                , "Philipsburg"
                , "34"
                , 42876L
                , "ANG"
                , "Nl Antillian Guilder"
                , "ƒ"
                , "sx"
                , "\uD83C\uDDF8\uD83C\uDDFD"
                , (short) 1
        );

        CountryInfo2 sy = new CountryInfo2(
                "SY"
                , "SYR"
                , "Syrian Arab Republic"
                , "Syrians"
                , "Damascus"
                , "185180"
                , 17500658L
                , "SYP"
                , "Syrian Pound"
                , "LS"
                , "sy"
                , "\uD83C\uDDF8\uD83C\uDDFE"
                , (short) 963
        );

        CountryInfo2 sz = new CountryInfo2(
                "SZ"
                , "SWZ"
                , "Eswatini"
                , "Swazis"
                , "Mbabane"
                , "17364"
                , 1160164L
                , "SZL"
                , "Swazi Lilangeni"
                , "L"
                , "sz"
                , "\uD83C\uDDF8\uD83C\uDDFF"
                , (short) 268
        );

        CountryInfo2 tc = new CountryInfo2(
                "TC"
                , "TCA"
                , "Turks and Caicos Islands"
                , "Turks and Caicos Islanders"
                , "Cockburn Town"
                , "948"
                , 38717L
                , "USD"
                , "United States Dollar"
                , "$"
                , "tc"
                , "\uD83C\uDDF9\uD83C\uDDE8"
                , (short) 1
        );

        CountryInfo2 td = new CountryInfo2(
                "TD"
                , "TCD"
                , "Chad"
                , "Chadians"
                , "N'djamena"
                , "1284000"
                , 16425864L
                , "XAF"
                , "Cfa Franc Beac"
                , "FCFA"
                , "td"
                , "\uD83C\uDDF9\uD83C\uDDE9"
                , (short) 235
        );

        // The population, 140L, is small but nonzero, and the demonym "French" is shared with FR.
        // Dialling number 262 is shared with RE and YT.
        CountryInfo2 tf = new CountryInfo2(
                "TF"
                , "ATF"
                , "French Southern Territories"
                , "French"
                , "Port-aux-francais"
                , "439781"
                , 140L
                , "EUR"
                , "Euro"
                , "€"
                , "tf"
                , "\uD83C\uDDF9\uD83C\uDDEB"
                , (short) 262
        );

        CountryInfo2 tg = new CountryInfo2(
                "TG"
                , "TGO"
                , "Togo"
                , "Togolese"
                , "Lome"
                , "56785"
                , 8278724L
                , "XOF"
                , "Cfa Franc Bceao"
                , "CFA"
                , "tg"
                , "\uD83C\uDDF9\uD83C\uDDEC"
                , (short) 228
        );

        CountryInfo2 th = new CountryInfo2(
                "TH"
                , "THA"
                , "Thailand"
                , "Thai"
                , "Bangkok"
                , "513120"
                , 69799978L
                , "THB"
                , "Thai Baht"
                , "฿"
                , "th"
                , "\uD83C\uDDF9\uD83C\uDDED"
                , (short) 66
        );

        CountryInfo2 tj = new CountryInfo2(
                "TJ"
                , "TJK"
                , "Tajikistan"
                , "Tajikistanis"
                , "Dushanbe"
                , "143100"
                , 9537645L
                , "TJS"
                , "Tajikistani Somoni"
                , "ЅM"
                , "tj"
                , "\uD83C\uDDF9\uD83C\uDDEF"
                , (short) 992
        );

        // The capital is "-" with a nonzero population of 1357, and NZD is shared with NZ.
        CountryInfo2 tk = new CountryInfo2(
                "TK"
                , "TKL"
                , "Tokelau"
                , "Tokelauans"
                , "-"
                , "12"
                , 1357L
                , "NZD"
                , "New Zealand Dollar"
                , "$"
                , "tk"
                , "\uD83C\uDDF9\uD83C\uDDF0"
                , (short) 690
        );

        CountryInfo2 tl = new CountryInfo2(
                "TL"
                , "TLS"
                , "Timor-Leste"
                , "Timorese"
                , "Dili"
                , "14874"
                , 1318445L
                , "USD"
                , "United States Dollar"
                , "$"
                , "tl"
                , "\uD83C\uDDF9\uD83C\uDDF1"
                , (short) 670
        );

        CountryInfo2 tm = new CountryInfo2(
                "TM"
                , "TKM"
                , "Turkmenistan"
                , "Turkmens"
                , "Ashgabat"
                , "488100"
                , 6031200L
                , "TMT"
                , "Turkmenistani Manat"
                , "T"
                , "tm"
                , "\uD83C\uDDF9\uD83C\uDDF2"
                , (short) 993
        );

        CountryInfo2 tn = new CountryInfo2(
                "TN"
                , "TUN"
                , "Tunisia"
                , "Tunisians"
                , "Tunis"
                , "163610"
                , 11818619L
                , "TND"
                , "Tunisian Dinar"
                , "DT"
                , "tn"
                , "\uD83C\uDDF9\uD83C\uDDF3"
                , (short) 216
        );

        // Apostrophes appear in the capital and in the currency name. The local `to` is not a
        // reserved word.
        CountryInfo2 to = new CountryInfo2(
                "TO"
                , "TON"
                , "Tonga"
                , "Tongans"
                , "Nuku'alofa"
                , "747"
                , 105695L
                , "TOP"
                , "Tongan Pa'anga"
                , "T$"
                , "to"
                , "\uD83C\uDDF9\uD83C\uDDF4"
                , (short) 676
        );

        CountryInfo2 tr = new CountryInfo2(
                "TR"
                , "TUR"
                , "Turkey"
                , "Turks"
                , "Ankara"
                , "783562"
                , 84339067L
                , "TRY"
                , "Turkish Lira"
                , "₺"
                , "tr"
                , "\uD83C\uDDF9\uD83C\uDDF7"
                , (short) 90
        );

        // The currency name contains "/", which matters for any path-like or delimiter-based use
        // of the field.
        CountryInfo2 tt = new CountryInfo2(
                "TT"
                , "TTO"
                , "Trinidad and Tobago"
                , "Trinidadians or Tobagonians"
                , "Port of Spain"
                , "5128"
                , 1399488L
                , "TTD"
                , "Trinidad/tobago Dollar"
                , "$"
                , "tt"
                , "\uD83C\uDDF9\uD83C\uDDF9"
                , (short) 1
        );

        CountryInfo2 tv = new CountryInfo2(
                "TV"
                , "TUV"
                , "Tuvalu"
                , "Tuvaluans"
                , "Funafuti"
                , "26"
                , 11792L
                , "AUD"
                , "Australian Dollar"
                , "$"
                , "tv"
                , "\uD83C\uDDF9\uD83C\uDDFB"
                , (short) 688
        );

        CountryInfo2 tw = new CountryInfo2(
                "TW"
                , "TWN"
                , "Taiwan (Province of China)"
                , "Taiwanese"
                , "Taipei"
                , "35980"
                , 23816775L
                , "TWD"
                , "Taiwan Dollar"
                , "NT$"
                , "tw"
                , "\uD83C\uDDF9\uD83C\uDDFC"
                , (short) 886
        );

        CountryInfo2 tz = new CountryInfo2(
                "TZ"
                , "TZA"
                , "Tanzania, United Republic of"
                , "Tanzanians"
                , "Dodoma"
                , "947300"
                , 59734218L
                , "TZS"
                , "Tanzanian Shilling"
                , "TSh"
                , "tz"
                , "\uD83C\uDDF9\uD83C\uDDFF"
                , (short) 255
        );

        CountryInfo2 ua = new CountryInfo2(
                "UA"
                , "UKR"
                , "Ukraine"
                , "Ukrainians"
                , "Kiev"
                , "603550"
                , 43733762L
                , "UAH"
                , "Ukrainian Hryvnia"
                , "₴"
                , "ua"
                , "\uD83C\uDDFA\uD83C\uDDE6"
                , (short) 380
        );

        CountryInfo2 ug = new CountryInfo2(
                "UG"
                , "UGA"
                , "Uganda"
                , "Ugandans"
                , "Kampala"
                , "241038"
                , 45741007L
                , "UGX"
                , "Ugandan Shilling"
                , "USh"
                , "ug"
                , "\uD83C\uDDFA\uD83C\uDDEC"
                , (short) 256
        );

        // The demonym starts with the escaped non-printing format character U+200E. Its length()
        // is therefore one more than the visible text, and equals("American Islander") returns
        // false. The area, "34.2", is fractional, the capital is "-", the population is 300L, and
        // the dialling number is 1.
        CountryInfo2 um = new CountryInfo2(
                "UM"
                , "UMI"
                , "United States Minor Outlying Islands"
                , "\u200EAmerican Islander"
                , "-"
                , "34.2"
                , 300L
                , "USD"
                , "United States Dollar"
                , "$"
                , "um"
                , "\uD83C\uDDFA\uD83C\uDDF2"
                , (short) 1
        );

        // The capital contains a comma and periods, so CSV-style output must quote it. The
        // dialling number, 1, is shared widely.
        CountryInfo2 us = new CountryInfo2(
                "US"
                , "USA"
                , "United States of America"
                , "Americans"
                , "Washington, D.C."
                , "9826675"
                , 331002651L
                , "USD"
                , "United States Dollar"
                , "$"
                , "us"
                , "\uD83C\uDDFA\uD83C\uDDF8"
                , (short) 1
        );

        CountryInfo2 uy = new CountryInfo2(
                "UY"
                , "URY"
                , "Uruguay"
                , "Uruguayans"
                , "Montevideo"
                , "176215"
                , 3473730L
                , "UYI"
                , "Uruguay Peso En Unidades Indexadas"
                , "$"
                , "uy"
                , "\uD83C\uDDFA\uD83C\uDDFE"
                , (short) 598
        );

        CountryInfo2 uz = new CountryInfo2(
                "UZ"
                , "UZB"
                , "Uzbekistan"
                , "Uzbekistanis"
                , "Tashkent"
                , "447400"
                , 33469203L
                , "UZS"
                , "Uzbekistan Som"
                , "som"
                , "uz"
                , "\uD83C\uDDFA\uD83C\uDDFF"
                , (short) 998
        );

        // The smallest area in the table, "0.44", which is fractional. Parsed as a double it gives
        // a density of 801 / 0.44 ≈ 1820 per unit area.
        CountryInfo2 va = new CountryInfo2(
                "VA"
                , "VAT"
                , "Holy See"
                , "Vatican citizens"
                , "Vatican City"
                , "0.44"
                , 801L
                , "EUR"
                , "Euro"
                , "€"
                , "va"
                , "\uD83C\uDDFB\uD83C\uDDE6"
                , (short) 379
        );

        CountryInfo2 vc = new CountryInfo2(
                "VC"
                , "VCT"
                , "Saint Vincent and the Grenadines"
                , "Saint Vincentians"
                , "Kingstown"
                , "389"
                , 110940L
                , "XCD"
                , "East Caribbean Dollar"
                , "$"
                , "vc"
                , "\uD83C\uDDFB\uD83C\uDDE8"
                , (short) 1
        );

        CountryInfo2 ve = new CountryInfo2(
                "VE"
                , "VEN"
                , "Venezuela (Bolivarian Republic of)"
                , "Venezuelans"
                , "Caracas"
                , "912050"
                , 28435940L
                , "VEF"
                , "Venezuelan Bolivar Fuerte"
                , "Bs.S."
                , "ve"
                , "\uD83C\uDDFB\uD83C\uDDEA"
                , (short) 58
        );

        CountryInfo2 vg = new CountryInfo2(
                "VG"
                , "VGB"
                , "Virgin Islands (British)"
                , "British Virgin Islanders"
                , "Road Town"
                , "151"
                , 30231L
                , "USD"
                , "United States Dollar"
                , "$"
                , "vg"
                , "\uD83C\uDDFB\uD83C\uDDEC"
                , (short) 1
        );

        CountryInfo2 vi = new CountryInfo2(
                "VI"
                , "VIR"
                , "Virgin Islands (U.S.)"
                , "U.S. Virgin Islanders"
                , "Charlotte Amalie"
                , "1910"
                , 104425L
                , "USD"
                , "United States Dollar"
                , "$"
                , "vi"
                , "\uD83C\uDDFB\uD83C\uDDEE"
                , (short) 1
        );

        CountryInfo2 vn = new CountryInfo2(
                "VN"
                , "VNM"
                , "Viet Nam"
                , "Vietnamese"
                , "Ha Noi"
                , "331210"
                , 97338579L
                , "VND"
                , "Vietnamese Dong"
                , "₫"
                , "vn"
                , "\uD83C\uDDFB\uD83C\uDDF3"
                , (short) 84
        );

        CountryInfo2 vu = new CountryInfo2(
                "VU"
                , "VUT"
                , "Vanuatu"
                , "Ni-Vanuatu"
                , "Port-vila"
                , "12189"
                , 307145L
                , "VUV"
                , "Vanuatu Vatu"
                , "VT"
                , "vu"
                , "\uD83C\uDDFB\uD83C\uDDFA"
                , (short) 678
        );

        CountryInfo2 wf = new CountryInfo2(
                "WF"
                , "WLF"
                , "Wallis and Futuna"
                , "Wallisians or Futunans"
                , "Mata'utu"
                , "142"
                , 11239L
                , "XPF"
                , "Cfp Franc"
                , "₣"
                , "wf"
                , "\uD83C\uDDFC\uD83C\uDDEB"
                , (short) 681
        );

        CountryInfo2 ws = new CountryInfo2(
                "WS"
                , "WSM"
                , "Samoa"
                , "Samoans"
                , "Apia"
                , "2831"
                , 198414L
                , "WST"
                , "Samoan Tala"
                , "WS$"
                , "ws"
                , "\uD83C\uDDFC\uD83C\uDDF8"
                , (short) 685
        );

        // EUR with dialling number 383. The three-letter code "XKX" also cannot be derived from
        // the two-letter one.
        CountryInfo2 xk = new CountryInfo2(
                "XK"
                , "XKX"
                , "Kosovo"
                , "Kosovar"
                , "Pristina"
                , "10887"
                , 1873160L
                , "EUR"
                , "Euro"
                , "€"
                , "al"
                , "\uD83C\uDDFD\uD83C\uDDF0"
                , (short) 383
        );

        // The symbol "﷼" is shared with IR.
        CountryInfo2 ye = new CountryInfo2(
                "YE"
                , "YEM"
                , "Yemen"
                , "Yemenis"
                , "Sanaa"
                , "527968"
                , 29825964L
                , "YER"
                , "Yemeni Rial"
                , "﷼"
                , "ye"
                , "\uD83C\uDDFE\uD83C\uDDEA"
                , (short) 967
        );

        // Dialling number 262 is shared with RE and TF. EUR again.
        CountryInfo2 yt = new CountryInfo2(
                "YT"
                , "MYT"
                , "Mayotte"
                , "Mahorans"
                , "Mamoudzou"
                , "374"
                , 272815L
                , "EUR"
                , "Euro"
                , "€"
                , "yt"
                , "\uD83C\uDDFE\uD83C\uDDF9"
                , (short) 262
        );

        CountryInfo2 za = new CountryInfo2(
                "ZA"
                , "ZAF"
                , "South Africa"
                , "South Africans"
                , "Cape Town"
                , "1219090"
                , 59308690L
                , "ZAR"
                , "South African Rand"
                , "R"
                , "za"
                , "\uD83C\uDDFF\uD83C\uDDE6"
                , (short) 27
        );

        CountryInfo2 zm = new CountryInfo2(
                "ZM"
                , "ZMB"
                , "Zambia"
                , "Zambians"
                , "Lusaka"
                , "752618"
                , 18383955L
                , "ZMW"
                , "Zambian Kwacha"
                , "K"
                , "zm"
                , "\uD83C\uDDFF\uD83C\uDDF2"
                , (short) 260
        );

        // The last entry declared. Every declaration above must also appear in the array below. A
        // declared but unlisted local still compiles, and its entry would silently be missing from
        // the field.
        CountryInfo2 zw = new CountryInfo2(
                "ZW"
                , "ZWE"
                , "Zimbabwe"
                , "Zimbabweans"
                , "Harare"
                , "390757"
                , 14862924L
                , "ZWD"
                , "Zimbabwe Dollar"
                , "$"
                , "zw"
                , "\uD83C\uDDFF\uD83C\uDDFC"
                , (short) 263
        );
        // This is the only assignment to the static final field. Java requires it here, exactly
        // once, or the class does not compile. The array lists all 250 locals once each, in
        // ascending order of the two-letter code, with do_ standing in for "DO". A new entry must
        // be both declared above and inserted here, in its alphabetical position, to keep that
        // ordering.
        countries = CollectionUtils.listOf(new CountryInfo2[]{
                ad, ae, af, ag, ai, al, am, ao, aq, ar, as, at, au, aw, ax, az, ba, bb, bd, be, bf, bg, bh, bi, bj, bl, bm, bn, bo, bq, br, bs, bt, bv, bw, by, bz
                , ca, cc, cd, cf, cg, ch, ci, ck, cl, cm, cn, co, cr, cu, cv, cw, cx, cy, cz, de, dj, dk, dm, do_, dz
                , ec, ee, eg, eh, er, es, et, fi, fj, fk, fm, fo, fr, ga, gb, gd, ge, gf, gg, gh, gi, gl, gm, gn, gp, gq, gr, gs, gt, gu, gw, gy, hk, hm, hn, hr, ht, hu
                , id, ie, il, im, in, io, iq, ir, is, it, je, jm, jo, jp, ke, kg, kh, ki, km, kn, kp, kr, kw, ky, kz, la, lb, lc, li, lk, lr, ls, lt, lu, lv, ly, ma, mc, md, me, mf, mg, mh, mk, ml, mm, mn, mo, mp, mq, mr, ms, mt, mu, mv, mw, mx, my, mz
                , na, nc, ne, nf, ng, ni, nl, no, np, nr, nu, nz, om, pa, pe, pf, pg, ph, pk, pl, pm, pn, pr, ps, pt, pw, py, qa, re, ro, rs, ru, rw
                , sa, sb, sc, sd, se, sg, sh, si, sj, sk, sl, sm, sn, so, sr, ss, st, sv, sx, sy, sz, tc, td, tf, tg, th, tj, tk, tl, tm, tn, to, tr, tt, tv, tw, tz
                , ua, ug, um, us, uy, uz, va, vc, ve, vg, vi, vn, vu, wf, ws, xk, ye, yt, za, zm, zw
        });
    }
}
