package unnamed

typealias Language = Category2

typealias ChoiceField = OnlineVoice

typealias CustomVoice = OnlineVoice

typealias ResolvedVoice = OnlineVoice
