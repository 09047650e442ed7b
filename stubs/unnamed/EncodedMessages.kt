// Stand-in for ML Kit's internal telemetry message types and their encoders, which HunyuanMtModelEngine.configure
// registers by number. The real ones ship inside ML Kit's obfuscated internals and can't be had; telemetry is not
// rebuilt, so each message is an empty type and its encoder writes nothing.
package unnamed

import com.google.firebase.encoders.ObjectEncoder
import com.google.firebase.encoders.ObjectEncoderContext

typealias EncoderRegistry = com.google.firebase.encoders.config.EncoderConfig<*>

open class EncodedMessageEncoder<T> : ObjectEncoder<T> {
    override fun encode(value: T & Any, context: ObjectEncoderContext) {}
}

class EncodedMessage001
class EncodedMessage001Encoder : EncodedMessageEncoder<EncodedMessage001>() { companion object { @JvmField val INSTANCE = EncodedMessage001Encoder() } }
class EncodedMessage002
class EncodedMessage002Encoder : EncodedMessageEncoder<EncodedMessage002>() { companion object { @JvmField val INSTANCE = EncodedMessage002Encoder() } }
class EncodedMessage003
class EncodedMessage003Encoder : EncodedMessageEncoder<EncodedMessage003>() { companion object { @JvmField val INSTANCE = EncodedMessage003Encoder() } }
class EncodedMessage004
class EncodedMessage004Encoder : EncodedMessageEncoder<EncodedMessage004>() { companion object { @JvmField val INSTANCE = EncodedMessage004Encoder() } }
class EncodedMessage005
class EncodedMessage005Encoder : EncodedMessageEncoder<EncodedMessage005>() { companion object { @JvmField val INSTANCE = EncodedMessage005Encoder() } }
class EncodedMessage006
class EncodedMessage006Encoder : EncodedMessageEncoder<EncodedMessage006>() { companion object { @JvmField val INSTANCE = EncodedMessage006Encoder() } }
class EncodedMessage007
class EncodedMessage007Encoder : EncodedMessageEncoder<EncodedMessage007>() { companion object { @JvmField val INSTANCE = EncodedMessage007Encoder() } }
class EncodedMessage008
class EncodedMessage008Encoder : EncodedMessageEncoder<EncodedMessage008>() { companion object { @JvmField val INSTANCE = EncodedMessage008Encoder() } }
class EncodedMessage009
class EncodedMessage009Encoder : EncodedMessageEncoder<EncodedMessage009>() { companion object { @JvmField val INSTANCE = EncodedMessage009Encoder() } }
class EncodedMessage010
class EncodedMessage010Encoder : EncodedMessageEncoder<EncodedMessage010>() { companion object { @JvmField val INSTANCE = EncodedMessage010Encoder() } }
class EncodedMessage011
class EncodedMessage011Encoder : EncodedMessageEncoder<EncodedMessage011>() { companion object { @JvmField val INSTANCE = EncodedMessage011Encoder() } }
class EncodedMessage012
class EncodedMessage012Encoder : EncodedMessageEncoder<EncodedMessage012>() { companion object { @JvmField val INSTANCE = EncodedMessage012Encoder() } }
class EncodedMessage013
class EncodedMessage013Encoder : EncodedMessageEncoder<EncodedMessage013>() { companion object { @JvmField val INSTANCE = EncodedMessage013Encoder() } }
class EncodedMessage014
class EncodedMessage014Encoder : EncodedMessageEncoder<EncodedMessage014>() { companion object { @JvmField val INSTANCE = EncodedMessage014Encoder() } }
class EncodedMessage015
class EncodedMessage015Encoder : EncodedMessageEncoder<EncodedMessage015>() { companion object { @JvmField val INSTANCE = EncodedMessage015Encoder() } }
class EncodedMessage016
class EncodedMessage016Encoder : EncodedMessageEncoder<EncodedMessage016>() { companion object { @JvmField val INSTANCE = EncodedMessage016Encoder() } }
class EncodedMessage017
class EncodedMessage017Encoder : EncodedMessageEncoder<EncodedMessage017>() { companion object { @JvmField val INSTANCE = EncodedMessage017Encoder() } }
class EncodedMessage018
class EncodedMessage018Encoder : EncodedMessageEncoder<EncodedMessage018>() { companion object { @JvmField val INSTANCE = EncodedMessage018Encoder() } }
class EncodedMessage019
class EncodedMessage019Encoder : EncodedMessageEncoder<EncodedMessage019>() { companion object { @JvmField val INSTANCE = EncodedMessage019Encoder() } }
class EncodedMessage020
class EncodedMessage020Encoder : EncodedMessageEncoder<EncodedMessage020>() { companion object { @JvmField val INSTANCE = EncodedMessage020Encoder() } }
class EncodedMessage021
class EncodedMessage021Encoder : EncodedMessageEncoder<EncodedMessage021>() { companion object { @JvmField val INSTANCE = EncodedMessage021Encoder() } }
class EncodedMessage022
class EncodedMessage022Encoder : EncodedMessageEncoder<EncodedMessage022>() { companion object { @JvmField val INSTANCE = EncodedMessage022Encoder() } }
class EncodedMessage023
class EncodedMessage023Encoder : EncodedMessageEncoder<EncodedMessage023>() { companion object { @JvmField val INSTANCE = EncodedMessage023Encoder() } }
class EncodedMessage024
class EncodedMessage024Encoder : EncodedMessageEncoder<EncodedMessage024>() { companion object { @JvmField val INSTANCE = EncodedMessage024Encoder() } }
class EncodedMessage025
class EncodedMessage025Encoder : EncodedMessageEncoder<EncodedMessage025>() { companion object { @JvmField val INSTANCE = EncodedMessage025Encoder() } }
class EncodedMessage026
class EncodedMessage026Encoder : EncodedMessageEncoder<EncodedMessage026>() { companion object { @JvmField val INSTANCE = EncodedMessage026Encoder() } }
class EncodedMessage027
class EncodedMessage027Encoder : EncodedMessageEncoder<EncodedMessage027>() { companion object { @JvmField val INSTANCE = EncodedMessage027Encoder() } }
class EncodedMessage028
class EncodedMessage028Encoder : EncodedMessageEncoder<EncodedMessage028>() { companion object { @JvmField val INSTANCE = EncodedMessage028Encoder() } }
class EncodedMessage029
class EncodedMessage029Encoder : EncodedMessageEncoder<EncodedMessage029>() { companion object { @JvmField val INSTANCE = EncodedMessage029Encoder() } }
class EncodedMessage030
class EncodedMessage030Encoder : EncodedMessageEncoder<EncodedMessage030>() { companion object { @JvmField val INSTANCE = EncodedMessage030Encoder() } }
class EncodedMessage031
class EncodedMessage031Encoder : EncodedMessageEncoder<EncodedMessage031>() { companion object { @JvmField val INSTANCE = EncodedMessage031Encoder() } }
class EncodedMessage032
class EncodedMessage032Encoder : EncodedMessageEncoder<EncodedMessage032>() { companion object { @JvmField val INSTANCE = EncodedMessage032Encoder() } }
class EncodedMessage033
class EncodedMessage033Encoder : EncodedMessageEncoder<EncodedMessage033>() { companion object { @JvmField val INSTANCE = EncodedMessage033Encoder() } }
class EncodedMessage034
class EncodedMessage034Encoder : EncodedMessageEncoder<EncodedMessage034>() { companion object { @JvmField val INSTANCE = EncodedMessage034Encoder() } }
class EncodedMessage035
class EncodedMessage035Encoder : EncodedMessageEncoder<EncodedMessage035>() { companion object { @JvmField val INSTANCE = EncodedMessage035Encoder() } }
class EncodedMessage036
class EncodedMessage036Encoder : EncodedMessageEncoder<EncodedMessage036>() { companion object { @JvmField val INSTANCE = EncodedMessage036Encoder() } }
class EncodedMessage037
class EncodedMessage037Encoder : EncodedMessageEncoder<EncodedMessage037>() { companion object { @JvmField val INSTANCE = EncodedMessage037Encoder() } }
class EncodedMessage038
class EncodedMessage038Encoder : EncodedMessageEncoder<EncodedMessage038>() { companion object { @JvmField val INSTANCE = EncodedMessage038Encoder() } }
class EncodedMessage039
class EncodedMessage039Encoder : EncodedMessageEncoder<EncodedMessage039>() { companion object { @JvmField val INSTANCE = EncodedMessage039Encoder() } }
class EncodedMessage040
class EncodedMessage040Encoder : EncodedMessageEncoder<EncodedMessage040>() { companion object { @JvmField val INSTANCE = EncodedMessage040Encoder() } }
class EncodedMessage041
class EncodedMessage041Encoder : EncodedMessageEncoder<EncodedMessage041>() { companion object { @JvmField val INSTANCE = EncodedMessage041Encoder() } }
class EncodedMessage042
class EncodedMessage042Encoder : EncodedMessageEncoder<EncodedMessage042>() { companion object { @JvmField val INSTANCE = EncodedMessage042Encoder() } }
class EncodedMessage043
class EncodedMessage043Encoder : EncodedMessageEncoder<EncodedMessage043>() { companion object { @JvmField val INSTANCE = EncodedMessage043Encoder() } }
class EncodedMessage044
class EncodedMessage044Encoder : EncodedMessageEncoder<EncodedMessage044>() { companion object { @JvmField val INSTANCE = EncodedMessage044Encoder() } }
class EncodedMessage045
class EncodedMessage045Encoder : EncodedMessageEncoder<EncodedMessage045>() { companion object { @JvmField val INSTANCE = EncodedMessage045Encoder() } }
class EncodedMessage046
class EncodedMessage046Encoder : EncodedMessageEncoder<EncodedMessage046>() { companion object { @JvmField val INSTANCE = EncodedMessage046Encoder() } }
class EncodedMessage047
class EncodedMessage047Encoder : EncodedMessageEncoder<EncodedMessage047>() { companion object { @JvmField val INSTANCE = EncodedMessage047Encoder() } }
class EncodedMessage048
class EncodedMessage048Encoder : EncodedMessageEncoder<EncodedMessage048>() { companion object { @JvmField val INSTANCE = EncodedMessage048Encoder() } }
class EncodedMessage049
class EncodedMessage049Encoder : EncodedMessageEncoder<EncodedMessage049>() { companion object { @JvmField val INSTANCE = EncodedMessage049Encoder() } }
class EncodedMessage050
class EncodedMessage050Encoder : EncodedMessageEncoder<EncodedMessage050>() { companion object { @JvmField val INSTANCE = EncodedMessage050Encoder() } }
class EncodedMessage051
class EncodedMessage051Encoder : EncodedMessageEncoder<EncodedMessage051>() { companion object { @JvmField val INSTANCE = EncodedMessage051Encoder() } }
class EncodedMessage052
class EncodedMessage052Encoder : EncodedMessageEncoder<EncodedMessage052>() { companion object { @JvmField val INSTANCE = EncodedMessage052Encoder() } }
class EncodedMessage053
class EncodedMessage053Encoder : EncodedMessageEncoder<EncodedMessage053>() { companion object { @JvmField val INSTANCE = EncodedMessage053Encoder() } }
class EncodedMessage054
class EncodedMessage054Encoder : EncodedMessageEncoder<EncodedMessage054>() { companion object { @JvmField val INSTANCE = EncodedMessage054Encoder() } }
class EncodedMessage055
class EncodedMessage055Encoder : EncodedMessageEncoder<EncodedMessage055>() { companion object { @JvmField val INSTANCE = EncodedMessage055Encoder() } }
class EncodedMessage056
class EncodedMessage056Encoder : EncodedMessageEncoder<EncodedMessage056>() { companion object { @JvmField val INSTANCE = EncodedMessage056Encoder() } }
class EncodedMessage057
class EncodedMessage057Encoder : EncodedMessageEncoder<EncodedMessage057>() { companion object { @JvmField val INSTANCE = EncodedMessage057Encoder() } }
class EncodedMessage058
class EncodedMessage058Encoder : EncodedMessageEncoder<EncodedMessage058>() { companion object { @JvmField val INSTANCE = EncodedMessage058Encoder() } }
class EncodedMessage059
class EncodedMessage059Encoder : EncodedMessageEncoder<EncodedMessage059>() { companion object { @JvmField val INSTANCE = EncodedMessage059Encoder() } }
class EncodedMessage060
class EncodedMessage060Encoder : EncodedMessageEncoder<EncodedMessage060>() { companion object { @JvmField val INSTANCE = EncodedMessage060Encoder() } }
class EncodedMessage061
class EncodedMessage061Encoder : EncodedMessageEncoder<EncodedMessage061>() { companion object { @JvmField val INSTANCE = EncodedMessage061Encoder() } }
class EncodedMessage062
class EncodedMessage062Encoder : EncodedMessageEncoder<EncodedMessage062>() { companion object { @JvmField val INSTANCE = EncodedMessage062Encoder() } }
class EncodedMessage063
class EncodedMessage063Encoder : EncodedMessageEncoder<EncodedMessage063>() { companion object { @JvmField val INSTANCE = EncodedMessage063Encoder() } }
class EncodedMessage064
class EncodedMessage064Encoder : EncodedMessageEncoder<EncodedMessage064>() { companion object { @JvmField val INSTANCE = EncodedMessage064Encoder() } }
class EncodedMessage065
class EncodedMessage065Encoder : EncodedMessageEncoder<EncodedMessage065>() { companion object { @JvmField val INSTANCE = EncodedMessage065Encoder() } }
class EncodedMessage066
class EncodedMessage066Encoder : EncodedMessageEncoder<EncodedMessage066>() { companion object { @JvmField val INSTANCE = EncodedMessage066Encoder() } }
class EncodedMessage067
class EncodedMessage067Encoder : EncodedMessageEncoder<EncodedMessage067>() { companion object { @JvmField val INSTANCE = EncodedMessage067Encoder() } }
class EncodedMessage068
class EncodedMessage068Encoder : EncodedMessageEncoder<EncodedMessage068>() { companion object { @JvmField val INSTANCE = EncodedMessage068Encoder() } }
class EncodedMessage069
class EncodedMessage069Encoder : EncodedMessageEncoder<EncodedMessage069>() { companion object { @JvmField val INSTANCE = EncodedMessage069Encoder() } }
class EncodedMessage070
class EncodedMessage070Encoder : EncodedMessageEncoder<EncodedMessage070>() { companion object { @JvmField val INSTANCE = EncodedMessage070Encoder() } }
class EncodedMessage071
class EncodedMessage071Encoder : EncodedMessageEncoder<EncodedMessage071>() { companion object { @JvmField val INSTANCE = EncodedMessage071Encoder() } }
class EncodedMessage072
class EncodedMessage072Encoder : EncodedMessageEncoder<EncodedMessage072>() { companion object { @JvmField val INSTANCE = EncodedMessage072Encoder() } }
class EncodedMessage073
class EncodedMessage073Encoder : EncodedMessageEncoder<EncodedMessage073>() { companion object { @JvmField val INSTANCE = EncodedMessage073Encoder() } }
class EncodedMessage074
class EncodedMessage074Encoder : EncodedMessageEncoder<EncodedMessage074>() { companion object { @JvmField val INSTANCE = EncodedMessage074Encoder() } }
class EncodedMessage075
class EncodedMessage075Encoder : EncodedMessageEncoder<EncodedMessage075>() { companion object { @JvmField val INSTANCE = EncodedMessage075Encoder() } }
class EncodedMessage076
class EncodedMessage076Encoder : EncodedMessageEncoder<EncodedMessage076>() { companion object { @JvmField val INSTANCE = EncodedMessage076Encoder() } }
class EncodedMessage077
class EncodedMessage077Encoder : EncodedMessageEncoder<EncodedMessage077>() { companion object { @JvmField val INSTANCE = EncodedMessage077Encoder() } }
class EncodedMessage078
class EncodedMessage078Encoder : EncodedMessageEncoder<EncodedMessage078>() { companion object { @JvmField val INSTANCE = EncodedMessage078Encoder() } }
class EncodedMessage079
class EncodedMessage079Encoder : EncodedMessageEncoder<EncodedMessage079>() { companion object { @JvmField val INSTANCE = EncodedMessage079Encoder() } }
class EncodedMessage080
class EncodedMessage080Encoder : EncodedMessageEncoder<EncodedMessage080>() { companion object { @JvmField val INSTANCE = EncodedMessage080Encoder() } }
class EncodedMessage081
class EncodedMessage081Encoder : EncodedMessageEncoder<EncodedMessage081>() { companion object { @JvmField val INSTANCE = EncodedMessage081Encoder() } }
class EncodedMessage082
class EncodedMessage082Encoder : EncodedMessageEncoder<EncodedMessage082>() { companion object { @JvmField val INSTANCE = EncodedMessage082Encoder() } }
class EncodedMessage083
class EncodedMessage083Encoder : EncodedMessageEncoder<EncodedMessage083>() { companion object { @JvmField val INSTANCE = EncodedMessage083Encoder() } }
class EncodedMessage084
class EncodedMessage084Encoder : EncodedMessageEncoder<EncodedMessage084>() { companion object { @JvmField val INSTANCE = EncodedMessage084Encoder() } }
class EncodedMessage085
class EncodedMessage085Encoder : EncodedMessageEncoder<EncodedMessage085>() { companion object { @JvmField val INSTANCE = EncodedMessage085Encoder() } }
class EncodedMessage086
class EncodedMessage086Encoder : EncodedMessageEncoder<EncodedMessage086>() { companion object { @JvmField val INSTANCE = EncodedMessage086Encoder() } }
class EncodedMessage087
class EncodedMessage087Encoder : EncodedMessageEncoder<EncodedMessage087>() { companion object { @JvmField val INSTANCE = EncodedMessage087Encoder() } }
class EncodedMessage088
class EncodedMessage088Encoder : EncodedMessageEncoder<EncodedMessage088>() { companion object { @JvmField val INSTANCE = EncodedMessage088Encoder() } }
class EncodedMessage089
class EncodedMessage089Encoder : EncodedMessageEncoder<EncodedMessage089>() { companion object { @JvmField val INSTANCE = EncodedMessage089Encoder() } }
class EncodedMessage090
class EncodedMessage090Encoder : EncodedMessageEncoder<EncodedMessage090>() { companion object { @JvmField val INSTANCE = EncodedMessage090Encoder() } }
class EncodedMessage091
class EncodedMessage091Encoder : EncodedMessageEncoder<EncodedMessage091>() { companion object { @JvmField val INSTANCE = EncodedMessage091Encoder() } }
class EncodedMessage092
class EncodedMessage092Encoder : EncodedMessageEncoder<EncodedMessage092>() { companion object { @JvmField val INSTANCE = EncodedMessage092Encoder() } }
class EncodedMessage093
class EncodedMessage093Encoder : EncodedMessageEncoder<EncodedMessage093>() { companion object { @JvmField val INSTANCE = EncodedMessage093Encoder() } }
class EncodedMessage094
class EncodedMessage094Encoder : EncodedMessageEncoder<EncodedMessage094>() { companion object { @JvmField val INSTANCE = EncodedMessage094Encoder() } }
class EncodedMessage095
class EncodedMessage095Encoder : EncodedMessageEncoder<EncodedMessage095>() { companion object { @JvmField val INSTANCE = EncodedMessage095Encoder() } }
class EncodedMessage096
class EncodedMessage096Encoder : EncodedMessageEncoder<EncodedMessage096>() { companion object { @JvmField val INSTANCE = EncodedMessage096Encoder() } }
class EncodedMessage097
class EncodedMessage097Encoder : EncodedMessageEncoder<EncodedMessage097>() { companion object { @JvmField val INSTANCE = EncodedMessage097Encoder() } }
class EncodedMessage098
class EncodedMessage098Encoder : EncodedMessageEncoder<EncodedMessage098>() { companion object { @JvmField val INSTANCE = EncodedMessage098Encoder() } }
class EncodedMessage099
class EncodedMessage099Encoder : EncodedMessageEncoder<EncodedMessage099>() { companion object { @JvmField val INSTANCE = EncodedMessage099Encoder() } }
class EncodedMessage100
class EncodedMessage100Encoder : EncodedMessageEncoder<EncodedMessage100>() { companion object { @JvmField val INSTANCE = EncodedMessage100Encoder() } }
class EncodedMessage101
class EncodedMessage101Encoder : EncodedMessageEncoder<EncodedMessage101>() { companion object { @JvmField val INSTANCE = EncodedMessage101Encoder() } }
class EncodedMessage102
class EncodedMessage102Encoder : EncodedMessageEncoder<EncodedMessage102>() { companion object { @JvmField val INSTANCE = EncodedMessage102Encoder() } }
class EncodedMessage103
class EncodedMessage103Encoder : EncodedMessageEncoder<EncodedMessage103>() { companion object { @JvmField val INSTANCE = EncodedMessage103Encoder() } }
class EncodedMessage104
class EncodedMessage104Encoder : EncodedMessageEncoder<EncodedMessage104>() { companion object { @JvmField val INSTANCE = EncodedMessage104Encoder() } }
class EncodedMessage105
class EncodedMessage105Encoder : EncodedMessageEncoder<EncodedMessage105>() { companion object { @JvmField val INSTANCE = EncodedMessage105Encoder() } }
class EncodedMessage106
class EncodedMessage106Encoder : EncodedMessageEncoder<EncodedMessage106>() { companion object { @JvmField val INSTANCE = EncodedMessage106Encoder() } }
class EncodedMessage107
class EncodedMessage107Encoder : EncodedMessageEncoder<EncodedMessage107>() { companion object { @JvmField val INSTANCE = EncodedMessage107Encoder() } }
class EncodedMessage108
class EncodedMessage108Encoder : EncodedMessageEncoder<EncodedMessage108>() { companion object { @JvmField val INSTANCE = EncodedMessage108Encoder() } }
class EncodedMessage109
class EncodedMessage109Encoder : EncodedMessageEncoder<EncodedMessage109>() { companion object { @JvmField val INSTANCE = EncodedMessage109Encoder() } }
class EncodedMessage110
class EncodedMessage110Encoder : EncodedMessageEncoder<EncodedMessage110>() { companion object { @JvmField val INSTANCE = EncodedMessage110Encoder() } }
class EncodedMessage111
class EncodedMessage111Encoder : EncodedMessageEncoder<EncodedMessage111>() { companion object { @JvmField val INSTANCE = EncodedMessage111Encoder() } }
class EncodedMessage112
class EncodedMessage112Encoder : EncodedMessageEncoder<EncodedMessage112>() { companion object { @JvmField val INSTANCE = EncodedMessage112Encoder() } }
class EncodedMessage113
class EncodedMessage113Encoder : EncodedMessageEncoder<EncodedMessage113>() { companion object { @JvmField val INSTANCE = EncodedMessage113Encoder() } }
class EncodedMessage114
class EncodedMessage114Encoder : EncodedMessageEncoder<EncodedMessage114>() { companion object { @JvmField val INSTANCE = EncodedMessage114Encoder() } }
class EncodedMessage115
class EncodedMessage115Encoder : EncodedMessageEncoder<EncodedMessage115>() { companion object { @JvmField val INSTANCE = EncodedMessage115Encoder() } }
class EncodedMessage116
class EncodedMessage116Encoder : EncodedMessageEncoder<EncodedMessage116>() { companion object { @JvmField val INSTANCE = EncodedMessage116Encoder() } }
class EncodedMessage117
class EncodedMessage117Encoder : EncodedMessageEncoder<EncodedMessage117>() { companion object { @JvmField val INSTANCE = EncodedMessage117Encoder() } }
class EncodedMessage118
class EncodedMessage118Encoder : EncodedMessageEncoder<EncodedMessage118>() { companion object { @JvmField val INSTANCE = EncodedMessage118Encoder() } }
class EncodedMessage119
class EncodedMessage119Encoder : EncodedMessageEncoder<EncodedMessage119>() { companion object { @JvmField val INSTANCE = EncodedMessage119Encoder() } }
class EncodedMessage120
class EncodedMessage120Encoder : EncodedMessageEncoder<EncodedMessage120>() { companion object { @JvmField val INSTANCE = EncodedMessage120Encoder() } }
class EncodedMessage121
class EncodedMessage121Encoder : EncodedMessageEncoder<EncodedMessage121>() { companion object { @JvmField val INSTANCE = EncodedMessage121Encoder() } }
class EncodedMessage122
class EncodedMessage122Encoder : EncodedMessageEncoder<EncodedMessage122>() { companion object { @JvmField val INSTANCE = EncodedMessage122Encoder() } }
